/*
 * Shows a list of Draw objects as editable rows and writes what is typed back into those same
 * objects. getView inflates a row only when there is none to reuse, and at that time attaches one
 * DrawTextWatcher per EditText. Each watcher finds its Draw through the row's tag rather than
 * holding one. On every bind the tag is cleared, the fields are filled from the item and the tag
 * is set to the item, so edits land in whichever Draw the row currently shows.
 */
package in.pelvenix.retailslip.listadapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.Draw;

import java.util.ArrayList;

public class LADraw1 extends ArrayAdapter<Draw> {

    Context mContext;
    /**
     * The same list passed to super, which the ArrayAdapter uses as its data, so getItem and this
     * field refer to the same Draw objects.
     */
    ArrayList<Draw> mArrayList;

    //Constructor
    public LADraw1(Context context, ArrayList<Draw> array) {
        super(context, 0, array);
        mContext = context;
        mArrayList = array;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View currentItemView = convertView;
        if (currentItemView == null) {
            currentItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.li_draw1, parent, false);

            // What is typed goes into the Draw that the row shows (kept as the row's tag)
            final View row = currentItemView;
            EditText etDrawName = row.findViewById(R.id.etDrawName);
            EditText etKhabarTime = row.findViewById(R.id.etKhabarTime);
            EditText etLastGameTimeOffset = row.findViewById(R.id.etLastGameTimeOffset);

            etDrawName.addTextChangedListener(new DrawTextWatcher(row) {
                @Override
                void setDrawField(Draw d, String text) {
                    d.draw_name = text;
                }
            });
            etKhabarTime.addTextChangedListener(new DrawTextWatcher(row) {
                @Override
                void setDrawField(Draw d, String text) {
                    d.khabar_time = text;
                }
            });
            etLastGameTimeOffset.addTextChangedListener(new DrawTextWatcher(row) {
                @Override
                void setDrawField(Draw d, String text) {
                    try {
                        // Empty or non-numeric text stores 0: " 15 " gives 15 after trim, while ""
                        // or "1a" gives 0.
                        d.last_game_time_offset = Integer.parseInt(text.trim());
                    } catch (NumberFormatException e) {
                        d.last_game_time_offset = 0;
                    }
                }
            });
        }

        // Get the item located at this position in the list
        final Draw item = getItem(position);

        TextView tvDrawNumber = currentItemView.findViewById(R.id.tvDrawNumber);
        EditText etDrawName = currentItemView.findViewById(R.id.etDrawName);
        EditText etKhabarTime = currentItemView.findViewById(R.id.etKhabarTime);
        EditText etLastGameTimeOffset = currentItemView.findViewById(R.id.etLastGameTimeOffset);

        // No Draw while the row is being filled, so the watchers do not write into it
        currentItemView.setTag(null);
        // With a null item the fields keep the previous row's text and, as the tag stays null,
        // typing changes nothing.
        if (item != null) {
            tvDrawNumber.setText(String.valueOf(item.draw_no));
            etDrawName.setText(item.draw_name);
            etKhabarTime.setText(item.khabar_time);
            etLastGameTimeOffset.setText(String.valueOf(item.last_game_time_offset));
        }
        // Set after the setText calls, which fire the watchers; had the old Draw still been the
        // tag, the new item's text would have been copied into it.
        currentItemView.setTag(item);

        return currentItemView;
    }

    // Draws of the list, with what was typed in their rows
    public ArrayList<Draw> getArrayList() {
        return mArrayList;
    }

    private abstract static class DrawTextWatcher implements TextWatcher {
        private final View mRow;

        DrawTextWatcher(View row) {
            mRow = row;
        }

        abstract void setDrawField(Draw d, String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag is read at each change, so a recycled row's watcher follows the row to its
            // new Draw; null means the row is being filled or has no item.
            Draw d = (Draw) mRow.getTag();
            if (d != null) {
                setDrawField(d, s.toString());
            }
        }
    }

}
