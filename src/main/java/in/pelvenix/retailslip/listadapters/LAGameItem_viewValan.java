/*
 * Shows game items read-only in the li_gameitem_viewonly layout. Each row is labelled with the
 * game type's system name rather than its display name, Chakdi and Makdi text is expanded, and the
 * bet is comma-formatted. Items whose gameitem_id appears in the id list given to the constructor
 * are painted red in all three text views. Every position reports its own view type, so a recycled
 * row view is only handed back for the same position.
 */
package in.pelvenix.retailslip.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.utils.StringExtension;

import java.util.ArrayList;

public class LAGameItem_viewValan extends ArrayAdapter<GameItem> {

    Context mContext;
    ArrayList<GameItem> mArrayList;
    /**
     * Holds the gameitem_id values to highlight. contains() compares boxed Integer values by
     * equals, so an id matches by value; for example, ids [12, 15] turn the rows with gameitem_id
     * 12 and 15 red.
     */
    ArrayList<Integer> malValanApplicableGameItem;

    //Constructor
    public LAGameItem_viewValan(Context context, ArrayList<GameItem> array, ArrayList<Integer> alValanApplicableGameItem){
        super(context, 0, array);
        mContext = context;
        mArrayList = array;
        malValanApplicableGameItem = alValanApplicableGameItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View currentItemView = convertView;
        if (currentItemView == null) {
            currentItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.li_gameitem_viewonly, parent, false);
        }

        // Get the item located at this position in the list
        final GameItem item = getItem(position);

        TextView tvGameTypeText = currentItemView.findViewById(R.id.tvGameTypeText);
        TextView tvGameText = currentItemView.findViewById(R.id.tvGameText);
        TextView tvBet = currentItemView.findViewById(R.id.tvBet);

        if (item != null) {
            tvGameTypeText.setText(GameType.getGameTypeSysNameFromId(mContext, item.game_type_id));
            tvGameText.setText(item.game_text);

            if ((item.game_type_id == mContext.getResources().getInteger(R.integer.gtIdChakdi)) || (item.game_type_id == mContext.getResources().getInteger(R.integer.gtIdMakdi)))
                tvGameText.setText(GameItemChakdiMakdi.getChakdiMakdiFormattedStringForDisplay(mContext, item.game_type_id, item.game_text));

            tvBet.setText(StringExtension.getCommaFormattedInt(item.gameitem_bet));
        }

        //If gameitem_id is in malValanApplicableGameItem make color red
        if (malValanApplicableGameItem.contains(item.gameitem_id)) {
            tvGameTypeText.setTextColor(mContext.getColor(R.color.red));
            tvGameText.setTextColor(mContext.getColor(R.color.red));
            tvBet.setTextColor(mContext.getColor(R.color.red));
        }

        return currentItemView;
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, which pairs with
        // getViewTypeCount below.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The count has to cover every value getItemViewType returns, which runs from 0 to
        // getCount()-1.
        return getCount();
    }

}
