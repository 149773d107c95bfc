/*
 * Holds one single-line search field: each text change goes to the query listener, the search key
 * submits, and closeSearch clears the text and hides the view, so isOpen reports closed.
 */
package br.com.mauker.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for MaterialSearchView (br.com.mauker.materialsearchview, not served by the registry):
 * a search box that is open while it is visible and hands its text to the query listener.
 */
public class MaterialSearchView extends FrameLayout {
    private final EditText mSearchText;
    private OnQueryTextListener mListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchText);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null)
                    mListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener((view, actionId, event) ->
                mListener != null && mListener.onQueryTextSubmit(view.getText().toString()));
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void closeSearch() {
        if (isOpen()) {
            mSearchText.setText("");
            setVisibility(GONE);
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
