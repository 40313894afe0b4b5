/*
 * Records each object whose code threw, so later callers can ask isCrashed about it, and reports
 * the throwable when reporting is allowed. handleCrash and isCrashed share one weakly keyed set,
 * and nothing is recorded while enabled is false.
 */
package crash.reporting;

import app.ads.AdManager;

import com.facebook.t0_2;
import com.facebook.u_2;

import helpers.ActivityUtils;

import app.instrument.ReportData;
import app.instrument.ReportKind;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashShield
{
   /**
    * Weak keys let a recorded object be garbage collected, after which isCrashed can no longer see
    * it.
    */
   public static final Set reportedObjects =
      Collections.newSetFromMap(new WeakHashMap<>());

   public static boolean enabled;


   public static final void handleCrash(Object o, Throwable e) {
      ActivityUtils.checkNotNull(o, "o");
      if (!enabled)
         return;

      CrashShield.reportedObjects.add(o);
      u_2 sdk = u_2.a;
      // The object is already recorded at this point; the report and the saved ReportData depend
      // only on this check.
      if (t0_2.b())
      {
         AdManager.trackFacebookFeatureUsage(e);
         new ReportData(e, ReportKind.CrashShield).save();
      }
   }

   public static final boolean isCrashed(Object o) {
      ActivityUtils.checkNotNull(o, "o");
      return CrashShield.reportedObjects.contains(o);
   }
}
