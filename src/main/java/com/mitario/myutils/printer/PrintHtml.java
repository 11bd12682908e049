/*
 * Turns receipt content into ESC/POS raster bytes and sends them over a BluetoothService. One
 * constructor forwards prepared bytes straight to the service. The other renders a fixed HTML
 * receipt table to a 390-pixel-wide bitmap on a background thread, then, back on the main thread,
 * passes that bitmap to printDraw and writes the result. printDraw is static, so any bitmap can be
 * encoded the same way: an 8-byte "GS v 0" header followed by one packed bit row per pixel row.
 */
package com.mitario.myutils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.content.WebViewContent;
import com.mitario.myutils.CommonMethodsOld;

public class PrintHtml {

    /**
     * Writes the given bytes unchanged, so the caller must already have built the printer
     * commands, for example with printDraw.
     */
    public PrintHtml(BluetoothService mService, byte[] bytes) {
        mService.write(bytes);
    }

    public PrintHtml(Context context, BluetoothService mService) {
        CommonMethodsOld.printLogE("Start");

        // Html2Bitmap rendering runs in doInBackground, off the calling thread. The constructor
        // returns at once and printing happens later in onPostExecute; nothing is kept to cancel
        // or await the task.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                CommonMethodsOld.printLogE("Start doInBackground");

                String htmlContent = "\n" +
                        "\n" +
                        "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "   <body>\n" +
                        "      <div style=\"text-align: center;font-size: 30px\" >Welcome</div>\n" +
                        "      <hr style=\"clear: both;\" />\n" +
                        "      <div>\n" +
                        "         <table style=\"width:100%;font-size: 24px;\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                        "            <tr >\n" +
                        "               <td>Item</td>\n" +
                        "               <td style=\"width:20px;\" align=\"center\">Qty.</td>\n" +
                        "               <td style=\"width:40px;\" align=\"right\">Price</td>\n" +
                        "               <td style=\"width:55px;\" align=\"right\">Amount</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td colspan=\"4\">\n" +
                        "                  <hr/>\n" +
                        "               </td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>Chocolate Assassin</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">130.00</td>\n" +
                        "               <td align=\"right\">130.00</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>Double Chocolate Therapy</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">160.00</td>\n" +
                        "               <td align=\"right\">160.00</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>Manic Monkey</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">130.00</td>\n" +
                        "               <td align=\"right\">130.00</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>Nutty Chocolate Swirl sdjjsdff</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">170.00</td>\n" +
                        "               <td align=\"right\">170.00</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>Signore Ferrero</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">200.00</td>\n" +
                        "               <td align=\"right\">200.00</td>\n" +
                        "            </tr>\n" +
                        "            <tr >\n" +
                        "               <td>The Inscrutable</td>\n" +
                        "               <td align=\"center\">1</td>\n" +
                        "               <td align=\"right\">140.00</td>\n" +
                        "               <td align=\"right\">140.00</td>\n" +
                        "            </tr>\n" +
                        "         </table>\n" +
                        "      </div>\n" +
                        "   </body>\n" +
                        "</html>\n" +
                        "\n" +
                        "";
                // Width 390 sets the bitmap's pixel width. printDraw packs 8 pixels per byte and
                // keeps whole bytes only, so 390 / 8 = 48 bytes per row cover 384 pixels and the
                // rightmost 6 are dropped.
                return new Html2Bitmap.Builder()
                        .setContext(context)
                        .setContent(WebViewContent.html(htmlContent))
                        .setBitmapWidth(390)
                        .build()
                        .getBitmap();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                CommonMethodsOld.printLogE("Start onPostExecute");
                // A null bitmap, meaning rendering produced nothing, sends nothing to the printer.
                if (bitmap != null) {
                    mService.write(PrintHtml.printDraw(bitmap));
                    CommonMethodsOld.printLogE("Start printing");
                }
            }
        }.execute();
    }

    /**
     * Encodes a bitmap as a GS v 0 raster image. The row width in bytes is width / 8, rounded
     * down, and the buffer is that width times the height plus 8 header bytes. A pixel prints as a
     * dot unless it exactly equals opaque white, so anti-aliased grey edges print black.
     */
    public static byte[] printDraw(Bitmap bitmap) {
        CommonMethodsOld.printLogE("Start printDraw");
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();

        byte[] bitbuf = new byte[mWidth / 8];
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight);
        byte[] data = new byte[bitbuf.length * mHeight + 8];

        data[0] = 0x1D;//gs
        data[1] = 'v';
        data[2] = '0';
        data[3] = 0;
        // xL holds the row width in bytes, and xH is fixed at 0.
        data[4] = (byte) (bitbuf.length % 256);
        data[5] = 0;
        // The height is split into a low byte and a high byte: a 300-row bitmap gives 300 % 256 =
        // 44 and 300 / 256 = 1.
        data[6] = (byte) (mHeight % 256);
        data[7] = (byte) (mHeight / 256);
        // p starts at the last header index and is pre-incremented before each write, so pixel
        // data begins at index 8 and fills the buffer exactly.
        int p = 7;

        for (int i = 0; i < mHeight; i++) {
            int k = 0;
            for (int j = 0; j < mWidth / 8; j++) {
                int _8_pixl = 0;
                int v0 = (bm.getPixel(k, i) == Color.WHITE) ? 0 : 1;
                int v1 = (bm.getPixel(k + 1, i) == Color.WHITE) ? 0 : 1;
                int v2 = (bm.getPixel(k + 2, i) == Color.WHITE) ? 0 : 1;
                int v3 = (bm.getPixel(k + 3, i) == Color.WHITE) ? 0 : 1;
                int v4 = (bm.getPixel(k + 4, i) == Color.WHITE) ? 0 : 1;
                int v5 = (bm.getPixel(k + 5, i) == Color.WHITE) ? 0 : 1;
                int v6 = (bm.getPixel(k + 6, i) == Color.WHITE) ? 0 : 1;
                int v7 = (bm.getPixel(k + 7, i) == Color.WHITE) ? 0 : 1;

                // The leftmost pixel of each group becomes the most significant bit. Black, then
                // six whites, then black gives 128 + 1 = 129, stored as the byte 0x81.
                _8_pixl = (byte) (v0 * 128 + v1 * 64 + v2 * 32 + v3 * 16
                        + v4 * 8 + v5 * 4 + v6 * 2 + v7);
                bitbuf[j] = (byte) _8_pixl;
                k = k + 8;
            }

            // bitbuf is reused for every row, so each row is copied into data before the next row
            // overwrites it.
            for (int m = 0; m < bitbuf.length; m++) {
                data[++p] = bitbuf[m];
            }
        }
        return data;
    }
}
