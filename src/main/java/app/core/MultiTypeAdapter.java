/*
 * Stands in for many unrelated callback interfaces with one class: each constructor stores a kind
 * code and a single target object, and each method casts target to the type its path expects, so a
 * method only works on an instance built for it. Methods shared by several interfaces, such as
 * menu callbacks, accessibility commands and network responses, switch on kind to pick how target
 * is read. Other methods cover font loading, Glide URI fetching, SHA-256 digest pooling, deferred
 * deep link handling, cached crash settings, clearing preferences after a backup restore, and task
 * continuations.
 */
package app.core;

import android.accounts.AccountManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDirection;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.resources.CancelableFontCallback;
import com.onesignal.g4_2;

import app.installation.AppEnvironment;
import app.installation.Logger;
import app.installation.NotesListScreen;
import app.installation.PrefsStore;
import app.installation.RequestCallback;
import app.installation.UploadHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeAdapter implements menus.MenuCallback,
        compat.ProviderQuery,
        moodStyleView.StyleExtractor,
        AccessibilityViewCommand,
        CancelableFontCallback.ApplyFont,
        ModelLoaderFactory<Uri, Object>,
        UriLoader.LocalUriFetcherFactory<Object>,
        FactoryPools.Factory<Object>,
        zzgea,
        RequestCallback,
        app.installation.ResponseCallback,
        inject.ValueProvider,
        Continuation,
        SuccessContinuation,
        locale.LanguageSource,
        diary.LabelFormatter {

    /**
     * Picks the branch in methods that switch on it; constructors set fixed codes such as 5, 16,
     * 21, 22, 26 or 27, or take the value from the caller.
     */
    public int kind;
    /**
     * The one object every method reads, cast to whatever type that method needs; a kind and
     * target that don't match fail with ClassCastException when the method runs.
     */
    public Object target;

    /**
     * Wraps an account manager as kind 21; getClass() throws NullPointerException right away if
     * local is null, rather than at a later use.
     */
    public MultiTypeAdapter(AccountManager local) {
        kind = 21;
        local.getClass();
        target = local;
    }

    /**
     * Only kind 29 gets a target: a formatter for the standalone month name plus year in the
     * default locale, which format2 uses. Any other kind leaves target null.
     */
    public MultiTypeAdapter(int i1) {
        kind = i1;
        if (i1 != 29) {
            return;
        }
        target = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    /**
     * Wraps a reflected field as kind 22 and makes it accessible at construction, so later reads
     * or writes through it skip Java access checks.
     */
    public MultiTypeAdapter(Field local) {
        kind = 22;
        target = local;
        local.setAccessible(true);
    }

    /**
     * Kind 5 holds an unstable provider client for the uri's authority, which queryProvider uses
     * and close releases. The client is null when no provider matches, and both methods check for
     * that.
     */
    public MultiTypeAdapter(Context context, Uri uri) {
        this.kind = 5;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * The returned UriLoader calls back into build(Uri) on this instance for each fetcher, so
     * target must be a ContentResolver.
     */
    @Override
    public final ModelLoader<Uri, Object> build(MultiModelLoaderFactory registry) {
        return new UriLoader<Object>(this);
    }

    @Override
    public final void teardown() {
    }

    /**
     * Font callback: target is a text layout helper, and it is recalculated only when setTypeface
     * returns true.
     */
    @Override
    public final void apply(Typeface typeface) {
        support.TextLayoutHelper local = (support.TextLayoutHelper) target;
        if (local.setTypeface(typeface)) {
            local.recalculate(false);
        }
    }

    /**
     * Calendar label for kind 29: target is the month-year formatter from the int constructor, so
     * every day of one month gives the same label.
     */
    @Override
    public final CharSequence format2(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        return ((DateFormat) target).format(day.getDate());
    }

    /**
     * Kind 0 routes to a window delegate. Every other kind treats target as an appcompat widget
     * that holds a root menu c and a listener e.
     */
    @Override
    public final boolean onMenuItemSelected(menus.MenuGroup menu) {
        switch (kind) {
            case 0:
                Window.Callback callback = ((WindowDelegate) target).getWindowCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                // Returns true whether or not a window callback exists, so the selection counts as
                // handled.
                return true;
            default:
                androidx.appcompat.widget.o_2 local = (androidx.appcompat.widget.o_2) target;
                // Selections in the root menu c are not handled here; only submenus go on.
                if (menu == local.c) {
                    return false;
                }
                // Records the id of the submenu's item before passing on; the cast needs every
                // non-root menu to be a SubMenuGroup.
                local.S = ((menus.SubMenuGroup) menu).item.id;
                menus.MenuCallback local2 = local.e;
                if (local2 != null) {
                    // The listener decides the result; with no listener the selection is reported
                    // unhandled.
                    return local2.onMenuItemSelected(menu);
                }
                return false;
        }
    }

    /**
     * Font matcher test that reports whether a FontInfo is italic.
     */
    @Override
    public final boolean isEnabled(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    /**
     * Returns the font's numeric weight as its position value.
     */
    @Override
    public final int getPosition(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    /**
     * Kind 9 pages a ViewPager2 back by one. Every other kind dismisses a swipeable view through a
     * SwipeDismissBehavior target.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        boolean result = false;
        switch (kind) {
            case 9:
                ViewPager2 pager = (ViewPager2) view;
                // Index of the previous page, e.g. a current item of 3 gives 2. It is read from
                // the view argument, while the pager that moves is the one held by target.
                int previousItem = pager.getCurrentItem() - 1;
                ViewPager2 viewPager = ((paging.PageAccessibility) target).viewPager;
                // The page moves only while user input is enabled, yet the command still reports
                // success.
                if (viewPager.isUserInputEnabled()) {
                    viewPager.setCurrentItem(previousItem, true);
                }
                result = true;
                break;
            default:
                // When the behavior refuses to dismiss this view, nothing moves and false is
                // returned.
                if (((SwipeDismissBehavior) target).canSwipeDismissView(view)) {
                    // check if LTR or RTL
                    WeakHashMap animators = viewsupport.ViewSupport.animators;
                    boolean z = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // direction 0 leaves to the left in RTL, direction 1 leaves to the left in LTR
                    boolean s = SwipeDirection.of((SwipeDismissBehavior) target) == 0 && z
                            || SwipeDirection.of((SwipeDismissBehavior) target) == 1 && !z;
                    // move view off screen
                    int width = view.getWidth();
                    // Shifts the view by one full width, e.g. a 300 px view moves by -300 when it
                    // leaves to the left and by +300 otherwise, so it sits just outside its old
                    // bounds.
                    view.offsetLeftAndRight(s ? -width : width);
                    // set view to be invisible
                    view.setAlpha(0f);
                    ((SwipeDismissBehavior) target).getClass();

                    // The command counts as handled once the view has been moved and made fully
                    // transparent.
                    result = true;
                }
                break;
        }

        return result;
    }

    public MultiTypeAdapter(app.lock.CancelSignal signal) {
        this.kind = 3;
        target = signal;
    }

    /**
     * Kind 0 asks the window delegate to close the menu and stops. Other kinds close the submenu's
     * root and then tell the widget's listener.
     */
    @Override
    public final void onMenuModeChanged(menus.MenuGroup menu, boolean allMenusAreClosing) {
        switch (kind) {
            case 0:
                ((WindowDelegate) target).closeMenu(menu);
                return;
        }

        // a closing submenu closes its root menu
        if (menu instanceof menus.SubMenuGroup) {
            menu.getRoot().close(false);
        }

        // The root menu is closed before the listener hears of the change.
        menus.MenuCallback local = ((androidx.appcompat.widget.o_2) target).e;
        if (local != null) {
            local.onMenuModeChanged(menu, allMenusAreClosing);
        }
    }

    /**
     * Synchronized on this, like the emptiness read in clearStateIfRestored. commit writes to disk
     * before it returns.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Releases the provider client from the Context/Uri constructor. A null client, left when no
     * provider matched, is skipped.
     */
    @Override
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Dependency provider: target supplies a Context and its package name is returned. A null name
     * is rejected to keep the provider's non-null contract.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((di.ContextSource) target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Kind 17 handles a deferred deep link response for a screen. Every other kind passes all
     * arguments unchanged to an upload handler.
     */
    @Override
    public final void onDeferredLinkResponse(String s,
                                             int n,
                                             Throwable e,
                                             byte[] by,
                                             Map map) {
        switch (kind) {
            case 17: {
                NotesListScreen screen = (NotesListScreen) target;
                // Any status other than 200, 204 or 304, or any exception, counts as failure. For
                // example, 500 with no exception and 200 with an exception are both only logged.
                if (n != 200 && n != 204 && n != 304 || e != null) {
                    Logger log = screen.logger;
                    NotesListScreen.ensureReady(log);
                    Integer status = n;
                    log.warning.logTwoArgs(status, "Network Request for Deferred Deep Link failed. response, exception", e);
                } else {
                    PrefsStore prefs = screen.prefs;
                    NotesListScreen.ensureInitialized(prefs);
                    AppEnvironment environment = screen.environment;
                    // The check is marked done before the body is read, so an empty, unparsable or
                    // rejected response still counts as checked.
                    prefs.deferredLinkChecked.set(true);
                    Logger log = screen.logger;
                    if (by != null && by.length != 0) {
                        // Decodes the body with the platform default charset.
                        String response = new String(by);
                        try {
                            JSONObject object = new JSONObject(response);
                            String deepLink = object.optString("deeplink", "");
                            if (TextUtils.isEmpty(deepLink)) {
                                NotesListScreen.ensureReady(log);
                                log.info.log("Deferred Deep Link is empty.");
                            } else {
                                String gclid = object.optString("gclid", "");
                                String gbraid = object.optString("gbraid", "");
                                String gadSource = object.optString("gad_source", "");
                                // Missing fields default to empty strings and a 0.0 timestamp.
                                double timestamp = object.optDouble("timestamp", 0.0);
                                Bundle bundle = new Bundle();
                                NotesListScreen.ensureInitialized(environment);
                                List<ResolveInfo> activities;
                                // the deep link must resolve to at least one activity
                                boolean resolvable = !TextUtils.isEmpty(deepLink)
                                        && (activities = environment.zza().getPackageManager()
                                        .queryIntentActivities(new Intent("android.intent.action.VIEW",
                                        Uri.parse(deepLink)), 0)) != null
                                        && !activities.isEmpty();
                                // On failure only the click ids and the link are logged; no event
                                // is sent and nothing is stored.
                                if (!resolvable) {
                                    NotesListScreen.ensureReady(log);
                                    log.warning.logThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link",
                                            gclid, gbraid, deepLink);
                                } else {
                                    // gbraid and gad_source are added only when present, while
                                    // gclid is put on this path even when it is an empty string.
                                    if (!TextUtils.isEmpty(gbraid)) {
                                        bundle.putString("gbraid", gbraid);
                                    }
                                    if (!TextUtils.isEmpty(gadSource)) {
                                        bundle.putString("gad_source", gadSource);
                                    }
                                    bundle.putString("gclid", gclid);
                                    bundle.putString("_cis", "ddp");
                                    // The campaign event is logged before the link is saved, so it
                                    // goes out even if saving fails.
                                    screen.events.logEvent("auto", "_cmp", bundle);
                                    if (!TextUtils.isEmpty(deepLink)) {
                                        boolean commit;
                                        try {
                                            SharedPreferences.Editor editor = environment.zza()
                                                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs",
                                                    0).edit();
                                            editor.putString("deeplink", deepLink);
                                            // The double timestamp is stored as its raw bit
                                            // pattern in a long, e.g. 1.5 is stored as
                                            // 0x3FF8000000000000; Double.longBitsToDouble recovers
                                            // the value.
                                            editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                            commit = editor.commit();
                                        } catch (RuntimeException e1) {
                                            // A runtime failure while writing is logged and
                                            // treated as an uncommitted write, so no broadcast is
                                            // sent.
                                            environment.zzj().error.logArg(
                                                    "Failed to persist Deferred Deep Link. exception", e1);
                                            commit = false;
                                        }
                                        if (commit) {
                                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                            // The broadcast announces the stored link only after
                                            // the commit has succeeded.
                                            environment.zza().sendBroadcast(intent);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e1) {
                            NotesListScreen.ensureReady(log);
                            // Malformed JSON is only logged; the checked flag set earlier stays
                            // true.
                            log.error.logArg("Failed to parse the Deferred Deep Link response. exception", e1);
                        }
                    } else {
                        NotesListScreen.ensureReady(log);
                        log.info.log("Deferred Deep Link response empty.");
                    }
                }
                return;
            }
            default:
                ((UploadHandler) target).onResponse(s, n, e, by, map);
                return;
        }
    }

    /**
     * Pool factory: each call builds a new SHA-256 digest holder. Every Java platform must support
     * SHA-256, so the checked exception is rethrown unchecked.
     */
    @Override
    public final Object create() {
        try {
            return new hashing.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final String getSavedLanguage() {
        String s = g4_2.a;

        return g4_2.f(s, "PREFS_OS_LANGUAGE", "en");
    }

    /**
     * Success path of the webview setup: target is a signal generator. When the zzjC flag is on, a
     * success event with the current attempt count is reported and webViewReady is set, which
     * makes later failure callbacks skip their retry.
     */
    @Override
    public final void zzb(Object obj) {
        signals.SignalWebView webView = (signals.SignalWebView) obj;
        app.adtools.AdLog.debug("Initialized webview successfully for SDKCore.");
        // With the flag off, success is only logged and webViewReady stays false.
        if ((Boolean) app.flags.FlagConfig.instance.reader.zza(zzbdz.zzjC)) {
            reporting.ParcelWriter.reportEvent(((signals.SignalGenerator) target).eventSink, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((signals.SignalGenerator) target).initAttempts.get())));
            ((signals.SignalGenerator) target).webViewReady.set(true);
        }
    }

    /**
     * Failure path: the error is always reported and logged. A retry follows only while the zzjC
     * flag is on, the webview is not ready, and the attempt count is below the limit read through
     * zzjD.
     */
    @Override
    public final void zza(Throwable th) {
        ads.AppHost.instance.errorReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        // sgi_rn reports the attempt count as it was before this failure's increment below.
        reporting.ParcelWriter.reportEvent(((signals.SignalGenerator) target).eventSink, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((signals.SignalGenerator) target).initAttempts.get())));
        app.adtools.AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        zzbdq zzjC = zzbdz.zzjC;
        app.flags.FlagConfig flags = app.flags.FlagConfig.instance;
        if ((Boolean) flags.reader.zza(zzjC)) {
            if (((signals.SignalGenerator) target).webViewReady.get()) {
                return;
            }
            // getAndIncrement compares the count from before this failure. For example, with a
            // limit of 3 the first three failures retry at counts 0, 1 and 2, and the fourth
            // stops.
            int andIncrement = ((signals.SignalGenerator) target).initAttempts.getAndIncrement();
            if (andIncrement < ((Integer) flags.reader.zza(zzbdz.zzjD)).intValue()) {
                ((signals.SignalGenerator) target).initializeWebView();
            }
        }
    }

    /**
     * The second argument selects the kind whatever its name: 27 opens the appid preferences and
     * clears them after a restore, and any other value becomes kind 21 with the context's account
     * manager.
     */
    public MultiTypeAdapter(Context context, int versionCode) {
        this.kind = versionCode;
        if (versionCode != 27) {
            this.kind = 21;
            target = AccountManager.get(context);
            return;
        }
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        // Must run after target is set, because clearStateIfRestored reads target as
        // SharedPreferences.
        clearStateIfRestored(context);
    }

    public MultiTypeAdapter(SignInHubActivity signInHubActivity) {
        this.kind = 16;
        target = signInHubActivity;
    }

    /**
     * Kind 26 points target at a settings JSON file under the store's root directory, which
     * readCachedSettings reads.
     */
    public MultiTypeAdapter(files.FileStore builder) {
        this.kind = 26;
        target = new File((File) builder.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * General wrapper: the caller picks the kind and must pass a target of the type that this
     * kind's methods cast to.
     */
    public MultiTypeAdapter(Object target,
                            int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Delegates to the single-Field constructor, so kind becomes 22 whatever value is passed.
     */
    public MultiTypeAdapter(Field field,
                            int kind) {
        this(field);
    }

    /**
     * Called through the UriLoader made in build(registry). Target must be a ContentResolver, and
     * each uri gets its own file descriptor fetcher.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) target, uri);
    }

    /**
     * Returns the parsed cached settings, or null when the file is missing, unreadable or not
     * valid JSON. closeQuietly runs on every path, including rethrown errors.
     */
    public final JSONObject readCachedSettings() {
        JSONObject jSONObject = null;
        // 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages are written only when that
        // level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) target;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                try {
                    String content = crash.CommonHelpers.readFully(fileInputStream);
                    JSONObject jsonObject = new JSONObject(content);
                    jSONObject = jsonObject;
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                    crash.CommonHelpers.closeQuietly(fileInputStream, "Error while closing settings cache file.");
                    return jSONObject;
                } catch (Throwable th) {
                    crash.CommonHelpers.closeQuietly(fileInputStream, "Error while closing settings cache file.");
                    throw th;
                }
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            crash.CommonHelpers.closeQuietly(fileInputStream, "Error while closing settings cache file.");
            return jSONObject;
        } catch (Throwable th) {
            crash.CommonHelpers.closeQuietly(fileInputStream, "Error while closing settings cache file.");
            throw th;
        }
        // Also reached when the file was missing and no stream was opened.
        crash.CommonHelpers.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        return jSONObject;
    }

    /**
     * Detects a restore from backup. The marker file sits in the no-backup directory, which the
     * platform leaves out of backups, so it is absent on first run and after a restore. Creating
     * it and then finding non-empty preferences means they came from a backup, so they are
     * cleared.
     */
    public final void clearStateIfRestored(Context context) {
        File file = new File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, so only the caller
                // that creates the marker runs the check.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Decodes a base64 image data URL into a stream of the bytes after the first comma. The header
     * before that comma must end in ;base64, so data:image/svg+xml,<svg> is rejected.
     */
    public static ByteArrayInputStream parseImageDataUrl(String str) {
        String substring = "data:image";
        if (str.startsWith(substring)) {
            int indexOf = str.indexOf(',');
            if (indexOf == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (str.substring(0, indexOf).endsWith(";base64")) {
                // Flag 0 is Base64.DEFAULT; malformed base64 makes decode throw
                // IllegalArgumentException.
                byte[] decode = Base64.decode(str.substring(indexOf + 1), 0);
                return new ByteArrayInputStream(decode);
            } else {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * Font provider query: the selection binds the first entry of strArr2 to the query column. It
     * returns null when there is no client or the remote call fails.
     */
    @Override
    public final Cursor queryProvider(Uri uri,
                                      String[] strArr,
                                      String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;

        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Continuation for a token task: a failed task fails open and substitutes the NO_RECAPTCHA
     * placeholder, so continueWithToken runs in both cases.
     */
    @Override
    public final Object then(Task task) {
        auth.PinNotificationHelper local = (auth.PinNotificationHelper) target;
        String recaptchaToken;

        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // The failed task's exception must be non-null before its message is read.
            crash.CommonHelpers.checkNotNull(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + ("\n\n Failing open with a fake token."));
            recaptchaToken = "NO_RECAPTCHA";
        } else {
            recaptchaToken = (String) task.getResult();
        }

        return local.continueWithToken(recaptchaToken);
    }

    /**
     * Startup continuation. With settings present, it marks the controller started, sends cached
     * reports with the current settings and completes sendCompleted. With null settings it only
     * warns. Both paths return an already completed task, so the chain goes on.
     */
    @Override
    public final Task then(Object obj) {
        settings.SettingsConfig local = (settings.SettingsConfig) obj;

        if (local == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            // Marks the controller started before any cached report is sent.
            crash.ReportController.markStarted((crash.ReportController) ((support.ApiUrlBuilder) target).controller);
            crash.ReportController local2 = (crash.ReportController) ((support.ApiUrlBuilder) target).controller;
            local2.reporter.sendReports(local2.settingsState.current, null);
            ((crash.ReportController) ((support.ApiUrlBuilder) target).controller).sendCompleted.trySetResult(null);
        }
        return Tasks.forResult(null);
    }
}
