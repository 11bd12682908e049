/*
 * Downloads a URL into the Download folder on external storage in a background task, showing a
 * progress dialog on the given activity and a toast with the outcome. startDownloadingCakeImage
 * stores the URL and file name in fields that the inner task reads, then starts it; a null URL
 * starts nothing. The dialog field is shared across the task callbacks: created before the work,
 * updated with percentages, then dismissed and cleared at the end.
 */
package com.mitario.myutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into the external Download folder while showing a progress dialog.
 */
public class DownloadCakeImage extends Activity {
  private ProgressDialog bar;
  private final Context context;
  private final Activity activity;
  private String downloadUrl = null;
  private String fileName = null;
  /**
   * Set in onDestroy and checked before the dialog is touched when the download ends.
   */
  private boolean mIsDestroyed = false;

  public DownloadCakeImage(Context context) {
    this.context = context;
    // The cast throws ClassCastException if the context is not an Activity.
    this.activity = (Activity) context;
  }

  public void startDownloadingCakeImage(String downloadUrl, String fileName) {
    this.downloadUrl = downloadUrl;
    this.fileName = fileName;
    if (downloadUrl != null) {
      try {
        // execute gets no arguments; the task reads downloadUrl and fileName from the outer
        // fields.
        new DownloadImage().execute();
      } catch (Exception e) {
        Log.e("Error", "Download application failed.");
      }
    }
  }

  @Override protected void onDestroy() {
    mIsDestroyed = true;
    super.onDestroy();
  }

  private class DownloadImage extends AsyncTask<String, Integer, Boolean> {

    @Override protected void onPreExecute() {
      super.onPreExecute();
      // A dialog is only created when none exists, so an overlapping second download reuses the
      // one already shown.
      if (null == bar) {
        bar = new ProgressDialog(context);
        bar.setCancelable(false);
        bar.setMessage("Downloading...");
        bar.setIndeterminate(true);
        bar.setCanceledOnTouchOutside(false);
        bar.show();
      }
    }

    @Override protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // The first progress value switches the spinner to a 0 to 100 bar.
      bar.setIndeterminate(false);
      bar.setMax(100);
      bar.setProgress(values[0]);
      String msg = "";
      // 100 is reached once all bytes counted by the content length are written; 512 of 1024 bytes
      // shows Downloading... 50%.
      if (values[0] > 99) {
        msg = "Finishing... ";
      } else {
        msg = "Downloading... " + values[0] + "%";
      }
      bar.setMessage(msg);
    }

    @Override protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // isDestroyed exists from API 17; on older versions only the checks below apply.
        if (activity.isDestroyed()) {
          return;
        }
      }
      // If any check fails the dialog stays as is and no toast appears.
      if (bar != null && bar.isShowing() && (!activity.isFinishing()) && !mIsDestroyed) {
        bar.dismiss();
        bar = null;
        if (result) {
          Toast.makeText(context, "Image downloaded successfully.", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(context, "Error: Try Again", Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override protected Boolean doInBackground(String... arg0) {
      Boolean flag = false;
      HttpURLConnection c = null;
      FileOutputStream fos = null;
      InputStream is = null;

      try {
        URL url = new URL(downloadUrl);
        c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("GET");
        c.connect();

        // The result of mkdirs is ignored; a missing folder surfaces as an IOException when the
        // stream opens, giving the error toast.
        String PATH = Environment.getExternalStorageDirectory() + "/Download/";
        File file1 = new File(PATH);
        file1.mkdirs();
        File outputFile = new File(file1, fileName);
        // An existing file with the same name is overwritten.
        fos = new FileOutputStream(outputFile);

        is = c.getInputStream();

        // Is -1 when the server sends no length, so no progress is published and the dialog stays
        // indeterminate.
        int total_size = c.getContentLength();

        byte[] buffer = new byte[1024];
        int len1 = 0;
        int total = 0;

        while ((len1 = is.read(buffer)) != -1) {
          fos.write(buffer, 0, len1);
          total += len1;    //total = total + len1
          if (total_size > 0) {
            // Integer percent, e.g. 3072 of 4096 bytes gives 75.
            publishProgress(total * 100 / total_size);
          }
        }
        // Closed here on success; the finally block closes again, which is harmless, and also
        // covers the error path.
        fos.close();
        is.close();
        flag = true;
      } catch (IOException e) {
        flag = false;
        e.printStackTrace();
      } finally {
        closeQuietly(fos);
        closeQuietly(is);
        if (c != null) {
          c.disconnect();
        }
      }

      return flag;

    }

    /**
     * Swallows close errors so cleanup in finally cannot replace the download result.
     */
    private void closeQuietly(Closeable closeable) {
      if (closeable != null) {
        try {
          closeable.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

}
