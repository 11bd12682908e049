/*
 * Composes images on a white canvas and encodes its top rows as a GS v 0 raster command.
 * initCanvas must run first, because it creates the bitmap, the canvas and the row buffer.
 * drawImage then paints bitmaps and records the lowest bottom edge in length. printDraw packs the
 * rows into bytes the same way PrintHtml.printDraw does.
 */
package com.mitario.myutils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.mitario.myutils.CommonMethods;
import com.mitario.myutils.CommonMethodsOld;

public class PrintPicture {
    private Context context;
    private int width;
    private Canvas canvas = null;
    private Bitmap bm = null;
    /**
     * Largest bottom y of any drawn image, in pixels; getLength truncates it to an int.
     */
    public float length = 0;
    private byte[] bitbuf = null;

    public PrintPicture(Context context) {
        this.context = context;
    }

    public int getLength() {
        return (int) length;
    }

    public void initCanvas(int width, int height) {
        bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);
        this.width = width;
        // One byte per 8 pixels, rounded down, so a width of 384 gives 48 bytes per row.
        bitbuf = new byte[width / 8];
    }

    public void initPaint() {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
    }


    public void drawImage(float picStart, float picEnd, String print_type, Bitmap bmp) {
        try {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.BLACK);
            p.setAntiAlias(true);
            p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            p.setTextSize(20);

            // picStart is used as the left x and picEnd as the top y. Any failure, including a
            // canvas that initCanvas never created, is logged and swallowed, and length is then
            // left unchanged.
            canvas.drawBitmap(bmp, picStart, picEnd, p);
            if (length < picEnd + bmp.getHeight()) {
                length = picEnd + bmp.getHeight();
            }
        } catch (Exception e) {
            CommonMethods.Companion.myLogs("~printPic", "" + e.getMessage());
        }
    }

    public byte[] printDraw() {
        // length is set to 150 here, so the output always covers rows 0 to 149 whatever was drawn.
        // The canvas must be at least 150 pixels tall, or createBitmap throws. For a width of 384
        // the result is 48 * 150 + 8 = 7208 bytes.
        length = 150;
        Bitmap b = Bitmap.createBitmap(bm, 0, 0, width, getLength());
        byte[] data = new byte[bitbuf.length * getLength() + 8];

        data[0] = 0x1D;//gs
        data[1] = 'v';//v
        data[2] = '0';
        data[3] = 0;
        data[4] = (byte) (bitbuf.length % 256);
        data[5] = 0;
        data[6] = (byte) (getLength() % 256);
        data[7] = (byte) (getLength() / 256);
        int p = 7;

        for (int i = 0; i < getLength(); i++) {
            int k = 0;
            for (int j = 0; j < this.width / 8; j++) {
                int _8_pixl = 0;
                int v0 = (b.getPixel(k, i) == Color.WHITE) ? 0 : 1;
                int v1 = (b.getPixel(k + 1, i) == Color.WHITE) ? 0 : 1;
                int v2 = (b.getPixel(k + 2, i) == Color.WHITE) ? 0 : 1;
                int v3 = (b.getPixel(k + 3, i) == Color.WHITE) ? 0 : 1;
                int v4 = (b.getPixel(k + 4, i) == Color.WHITE) ? 0 : 1;
                int v5 = (b.getPixel(k + 5, i) == Color.WHITE) ? 0 : 1;
                int v6 = (b.getPixel(k + 6, i) == Color.WHITE) ? 0 : 1;
                int v7 = (b.getPixel(k + 7, i) == Color.WHITE) ? 0 : 1;

                _8_pixl = v0 * 128 + v1 * 64 + v2 * 32 + v3 * 16 + v4 * 8 + v5
                        * 4 + v6 * 2 + v7;
                bitbuf[j] = (byte) _8_pixl;
                k = k + 8;
            }
            for (int m = 0; m < bitbuf.length; m++) {
                data[++p] = bitbuf[m];
            }
        }
        return data;
    }
}
