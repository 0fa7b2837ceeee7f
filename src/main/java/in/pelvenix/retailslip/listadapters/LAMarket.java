/*
 * Renders each Market as a li_market_newgame row with its name, an optional background colour and
 * a Play button. The button is labelled with one draw picked from the market's draw list, and
 * pressing it passes the market's id through the LVDataPass callback. A market with no suitable
 * draw has its Play button removed from the layout. Each position has its own view type, so one
 * market's row view is not reused for another.
 */
package in.pelvenix.retailslip.listadapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.Market;

import java.util.ArrayList;

public class LAMarket extends ArrayAdapter<Market> {

    Context mContext;
    ArrayList<Market> mArrayList;
    LVDataPass mPlaybuttonclick;

    //Constructor
    public LAMarket (Context context, ArrayList<Market> array, LVDataPass playbuttonclick){
        super(context, 0, array);
        mContext = context;
        mArrayList = array;
        mPlaybuttonclick=playbuttonclick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View currentItemView = convertView;
        if (currentItemView == null) {
            currentItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.li_market_newgame, parent, false);
        }

        // Get the item located at this position in the list
        final Market item = getItem(position);

        TextView tvMarketName = currentItemView.findViewById(R.id.tvMarketName);
        tvMarketName.setText(item.market_name);

        Button btnMarket_Play = currentItemView.findViewById(R.id.btnMarket_Play);

        // Color.parseColor throws on a string it cannot read, and the catch leaves the layout's
        // background as it was; a null or empty colour skips parsing.
        try{
            if ((item.background_colour!=null) && (!(item.background_colour.isEmpty()))) {
                String colorstring=item.background_colour;
                tvMarketName.setBackgroundColor(Color.parseColor(colorstring));
            }

        }catch (Exception ex) {
            //Invalid colour string, keep default background
        }

        // This is declared outside the loop so that its final value shows whether a draw was
        // found.
        int i ;
        //set draw name and btnPlay click
        for (i = (item.list_draw.size()-1); i >= 0; i--){
            if ((item.list_draw.get(i).is_default_draw) && (item.list_draw.get(i).is_game_allowed)){
                btnMarket_Play.setText(item.list_draw.get(i).draw_name);
                // The id is copied into a final local so the listener captures the number, not the
                // item.
                final int market_id = item.market_id;
                btnMarket_Play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPlaybuttonclick.pass(market_id);
                    }
                });
                break;
            }
        }

        //If no relevant draw_id found, make Play button invisible
        if (i == -1)
            btnMarket_Play.setVisibility(View.GONE);

        return currentItemView;
    }

    public interface LVDataPass{
        public void pass(int market_id);
    }


    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
