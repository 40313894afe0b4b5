/*
 * Prints a WebView as an A4 document once its page has loaded, for either the export/import screen
 * or the note screen depending on index.
 */
package app.listeners2;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;

import utils.AppUtils;

public final class PdfPrintWebViewClient extends WebViewClient {
    public final BaseActivity activity;
    public final int index;
    /**
     * The WebView whose content is printed; onPageFinished uses this field, not its own parameter.
     */
    public final WebView webView;

    public PdfPrintWebViewClient(BaseActivity activity, WebView webView, int index) {
        this.index = index;
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Printing starts only after the page has finished loading, so the print adapter is created
     * over the loaded content.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        WebView printedWebView = this.webView;
        switch (index) {
            case 0:
                ExportImportActivity exportImportActivity = (ExportImportActivity) activity;
                // The name is PDF_ plus AppUtils.getTimestamp() plus .pdf, and it serves as both
                // the adapter's document name and the print job name.
                String fileName = "PDF_" + AppUtils.getTimestamp() + ".pdf";
                // "print" is the Context.PRINT_SERVICE name.
                PrintManager printManager = (PrintManager) exportImportActivity.getSystemService("print");
                PrintDocumentAdapter printAdapter = printedWebView.createPrintDocumentAdapter(fileName);
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                printManager.print(fileName, printAdapter, builder.build());
                return;
            default:
                MyDiaryShowActivity noteActivity = (MyDiaryShowActivity) activity;
                String fileName2 = "PDF_" + AppUtils.getTimestamp() + ".pdf";
                PrintManager printManager2 = (PrintManager) noteActivity.getSystemService("print");
                PrintDocumentAdapter printAdapter2 = printedWebView.createPrintDocumentAdapter(fileName2);
                PrintAttributes.Builder builder2 = new PrintAttributes.Builder();
                builder2.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                // Here the job name comes from a second getTimestamp() call and has no .pdf
                // suffix, so it can differ from the adapter's name.
                printManager2.print("PDF_" + AppUtils.getTimestamp(), printAdapter2, builder2.build());
                return;
        }
    }
}
