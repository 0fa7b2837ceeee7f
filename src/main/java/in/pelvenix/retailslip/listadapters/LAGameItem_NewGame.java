/*
 * Binds a list of GameItem entries to rows of the li_gameitem_newgame layout. Each row shows the
 * item's game type display name, its text and its comma-formatted bet. Chakdi and Makdi items are
 * recognised by comparing game_type_id with integer resources, and their text is replaced with the
 * expanded open and close description from GameItemChakdiMakdi. Each row's remove button hands the
 * bound item back through the DataPass callback given to the constructor, so the owner decides how
 * to drop it from the list.
 */
package in.pelvenix.retailslip.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.utils.StringExtension;

import java.util.ArrayList;

public class LAGameItem_NewGame extends ArrayAdapter<GameItem> {

    Context mContext;
    ArrayList<GameItem> mArrayList;
    /**
     * Receives the item whose remove button was tapped; the adapter itself never removes anything
     * from the list.
     */
    DataPass mDataPass;

    //Constructor
    public LAGameItem_NewGame(Context context, ArrayList<GameItem> array, DataPass obj){
        super(context, 0, array);
        mContext = context;
        mArrayList = array;
        mDataPass = obj;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View currentItemView = convertView;
        // A null convertView means no recycled row is available, so a new one is inflated without
        // attaching it to parent; a recycled row keeps its views, and their contents are
        // overwritten below.
        if (currentItemView == null) {
            currentItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.li_gameitem_newgame, parent, false);
        }

        // Get the item located at this position in the list
        final GameItem item = getItem(position);

        TextView tvGameTypeText = currentItemView.findViewById(R.id.tvGameTypeText);
        TextView tvGameText = currentItemView.findViewById(R.id.tvGameText);
        TextView tvBet = currentItemView.findViewById(R.id.tvBet);
        Button btnRemoveGameItem = currentItemView.findViewById(R.id.btnRemoveGameItem);

        if (item != null) {
            tvGameTypeText.setText(GameType.getGameTypeNameFromId(mContext, item.game_type_id));
            tvGameText.setText(item.game_text);

            // For these two types the plain text set just above is replaced by the formatted open
            // and close description.
            if ((item.game_type_id == mContext.getResources().getInteger(R.integer.gtIdChakdi)) || (item.game_type_id == mContext.getResources().getInteger(R.integer.gtIdMakdi)))
                tvGameText.setText(GameItemChakdiMakdi.getChakdiMakdiFormattedStringForDisplay(mContext, item.game_type_id, item.game_text));

            tvBet.setText(StringExtension.getCommaFormattedInt(item.gameitem_bet));

            // The listener captures the final item, so a tap removes the item bound when this row
            // was last drawn; rebinding a recycled row replaces the listener.
            btnRemoveGameItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataPass.removeGameItem(item);
                }
            });
        }

        return currentItemView;
    }

    public interface DataPass{
        public void removeGameItem(GameItem gameItem);
    }


    /**
     * A single view type lets any recycled row view be reused for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
