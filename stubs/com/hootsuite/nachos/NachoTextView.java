// Stand-in for com.hootsuite.nachos.NachoTextView: a text field whose comma-separated values are
// its chips, with suggestions from its adapter.
package com.hootsuite.nachos;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;

public class NachoTextView extends MultiAutoCompleteTextView {

    /** Told when a chip is tapped. */
    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    private OnChipClickListener chipClickListener;
    private SpanChipTokenizer<?> tokenizer;

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        chipClickListener = listener;
    }

    public void setChipTokenizer(SpanChipTokenizer<?> tokenizer) {
        this.tokenizer = tokenizer;
    }

    /** Replaces the chips with these values. */
    public void setText(List<String> values) {
        StringBuilder text = new StringBuilder();
        for (String value : values) {
            text.append(value).append(", ");
        }
        setText(text);
    }

    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        // Splits the plain text on commas, so a value holding a comma comes back as two; nachos
        // instead reads the text of the chip spans.
        for (String token : getText().toString().split(",")) {
            if (!token.trim().isEmpty()) {
                values.add(token.trim());
            }
        }
        return values;
    }

    /** Puts the cursor on the chip's text, so that it can be edited. */
    public void editChip(Chip chip, boolean moveCursor) {
        String text = getText().toString();
        // Selects the first match of the chip's text, even inside another value; nachos instead
        // turns the chip back into plain text.
        int start = text.indexOf(chip.getText().toString());
        if (start >= 0 && moveCursor) {
            setSelection(start, start + chip.getText().length());
        }
        requestFocus();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && chipClickListener != null
                && getLayout() != null) {
            Layout layout = getLayout();
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
            String text = getText().toString();
            int start = text.lastIndexOf(',', Math.max(0, offset - 1)) + 1;
            int end = text.indexOf(',', offset);
            String token = text.substring(start, end < 0 ? text.length() : end).trim();
            if (!token.isEmpty()) {
                chipClickListener.onChipClick(tokenizer != null ? tokenizer.chip(token) : new ChipSpan(getContext(), token, null, null), event);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
