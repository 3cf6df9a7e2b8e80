/*
 * Static helpers used by activities: a long toast paired with an error-log line, a borderless
 * progress dialog that cannot be cancelled, a connectivity check, and a screen capture.
 * takeScreenshot saves the window as a JPEG in external storage and passes the file to
 * openScreenshot, which opens it in an image viewer. Both cast the Context to Activity, so callers
 * must pass an Activity, and no state is kept between calls.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class GlobalMethods {


    public static void Loge(String msg1, String msg2) {
    }


    public static void LogToast(Context con, String msg, String tag) {
        // The empty-string prefix turns a null msg into the text "null" rather than passing null
        // to makeText.
        Toast.makeText(con, "" + msg, Toast.LENGTH_LONG).show();
        // The tag argument becomes the logged message, while the log tag is built as "error->"
        // followed by the package name.
        Log.e("error->" + con.getPackageName(), tag);


    }


    /**
     * Returns the dialog without showing it. The caller must call show() and later dismiss(),
     * because setCancelable(false) stops the back key and outside touches from closing it.
     */
    public static Dialog Processbardisplay(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progressdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;

    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    static class DismissClickListener implements DialogInterface.OnClickListener {


        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();
        }


    }


    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected; with no active
        // network the first check yields false before isConnected is reached.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();

    }

    public static void openScreenshot(File imageFile, Context con) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus the fixed suffix. getUriForFile throws
        // IllegalArgumentException when no FileProvider with that authority covers the file's
        // directory.
        Uri uri = FileProvider.getUriForFile(con, con.getApplicationContext().getPackageName() + ".ChatListActivitys", imageFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        ((Activity) con).startActivity(intent);

    }

    public static void takeScreenshot(Context con) {
        Date now = new Date();
        // hh is the 12-hour hour, so a capture at 14:05:09 gets the time part 02-05-09 in its file
        // name.
        CharSequence date = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);


        try {
            // image path on external storage, named after the current date
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + date + ".jpg";
            // create bitmap screen capture
            View v1 = ((Activity) con).getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap copies the drawing cache, so the capture stays valid after the cache is
            // turned off on the next step.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());

            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            Toast.makeText(con, "Screenshort Done.", Toast.LENGTH_LONG).show();
            openScreenshot(imageFile, con);
        } catch (Throwable e) {
            // file handling or bitmap capture may fail
           e.printStackTrace();
        }
    }
}
