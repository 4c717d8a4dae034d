/*
 * Measures and draws the view's text itself, with its own Paint set from custom attributes, in at
 * most two lines. onMeasure splits getText() at newlines and where rounded-up character widths
 * pass the offered width, stores the lines in mTexts and sets the height from their count. onDraw
 * paints only mTexts, so the text appears as it was at the last measure.
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pritetor.retrospect.R;

import java.util.ArrayList;

public class AlignTextView extends TextView {

    private          float           mLineGap  = 0.0f;  //行与行之间的空隙

    /**
     * Filled by onMeasure and read by onDraw; it never holds more than two entries.
     */
    private          ArrayList<String> mTexts     = new ArrayList<>();

    /**
     * Both measures characters and draws them, so line breaks and drawn glyphs use the same text
     * size.
     */
    private          Paint           mPaint;

    public AlignTextView(Context context) {

        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs){

        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);

        // Defaults are no gap, 30 px and gray.
        mLineGap = typedArray.getDimension(R.styleable.AlignTextView_lineGap, 0.0f);

        float textSize = typedArray.getDimension(R.styleable.AlignTextView_textSize, 30.0f);

        int textColor = typedArray.getColor(R.styleable.AlignTextView_textColor, Color.GRAY);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);;

        typedArray.recycle();

        init();
    }


    public AlignTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // defStyle goes only to TextView; the custom attributes are read without it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);

        mLineGap = typedArray.getDimension(R.styleable.AlignTextView_lineGap, 0.0f);

        float textSize = typedArray.getDimension(R.styleable.AlignTextView_textSize, 30.0f);

        int textColor = typedArray.getColor(R.styleable.AlignTextView_textColor, Color.GRAY);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);

        typedArray.recycle();

        init();
    }

    private void init(){

        mTexts.clear();
    }
    /**
     * 测量控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the size part of the spec is used, whatever the mode.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        String text = getText().toString();

        if(!TextUtils.isEmpty(text)){

            mTexts.clear();
            int iStart = 0;
            int w = 0;
            int line = 0;

            Paint p = mPaint;

            // Each add uses index line, which equals the list's size at that moment, so every add
            // appends.
            for(int i = 0; i < text.length(); i++) {

                //逐个测量
                char ch = text.charAt(i);
                float[] widths = new float[1];
                String srt = String.valueOf(ch);

                p.getTextWidths(srt, widths);


                if(line < 2){

                    // The newline itself is not stored; the next line starts after it with w back
                    // at 0.
                    if(ch == '\n') {

                        String substring = text.substring(iStart, i);

                        mTexts.add(line, substring);

                        line++;

                        iStart = i+1;
                        w = 0;

                    } else {

                        // Rounding up before adding makes two 10.2 px characters count as 22, so a
                        // line breaks a little before exact sums would.
                        w += (int) Math.ceil(widths[0]);

                        if(w > width) {

                            // The overflowing character becomes the first of the next line, since
                            // iStart = i, and its width starts that line's sum.
                            String substring = text.substring(iStart, i);

                            mTexts.add(line, substring);

                            iStart = i;
                            w = (int) Math.ceil(widths[0]);

                            line++;

                            // An overflowing last character is the tail, if a line is left for it.
                            if(i == text.length() - 1 && line < 2){

                                mTexts.add(line, text.substring(iStart, i+1));
                            }

                        } else {

                            // The last character flushes the tail. A tail that ends in a newline
                            // adds nothing here.
                            if(i == text.length() - 1){

                                String substring = text.substring(iStart, i+1);

                                mTexts.add(line, substring);
                            }
                        }
                    }

                } else {

                    // Reached once two lines are stored: the rest of the text is dropped and
                    // setMeasuredDimension is skipped, leaving the size TextView measured.
                    return;
                }
            }

            Paint.FontMetrics fm = p.getFontMetrics();

            float fontHeight = fm.bottom - fm.top;

            int count = mTexts.size();

            float textHeight = 0.0f;

            // Height is count font heights plus count - 1 gaps; two lines of 35 px with a 5 px gap
            // give 75.
            for(int i = 0; i < count; i++){

                if(i == 0){

                    textHeight +=fontHeight;

                } else {

                    textHeight +=mLineGap + fontHeight;
                }
            }

            setMeasuredDimension(width, (int) textHeight);

        } else {

            // Nothing is drawn for empty text; the size from super stands.
            mTexts.clear();
        }
    }

    /**
     * 绘制文本
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is not called, so only the lines in mTexts are painted, not TextView's own
        // text.
        int count = mTexts.size();

        Paint p = mPaint;

        Paint.FontMetrics fm = p.getFontMetrics();

        float fontHeight = fm.bottom - fm.top ;

        for(int i = 0; i < count; i++){

            String text = mTexts.get(i);
            // Row i sits i * (gap + fontHeight) down, e.g. 40 px for i 1 with a 5 px gap and a 35
            // px font; y = -fm.top puts the font's top at the row top, and the second translate
            // undoes the shift for the next row.
            canvas.translate(0, i * (mLineGap+fontHeight));
            canvas.drawText(text, 0, 0 - fm.top, p);
            canvas.translate(0, -i * (mLineGap + fontHeight));
        }
    }
}
