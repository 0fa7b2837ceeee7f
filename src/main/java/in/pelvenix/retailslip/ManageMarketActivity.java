package in.pelvenix.retailslip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityManageMarketBinding;
import in.pelvenix.retailslip.fragments.AddMarketFragment;
import in.pelvenix.retailslip.fragments.EditMarketFragment;
import in.pelvenix.retailslip.fragments.LineForChartFragment;
import in.pelvenix.retailslip.fragments.UserMarketMapEditFragment;
import in.pelvenix.retailslip.fragments.ValanRateByMarketFragment;

/**
 * Market admin screen: each button swaps one of five fragments into R.id.fragMarket.
 */
public class ManageMarketActivity extends AppCompatActivity {

    private ActivityManageMarketBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityManageMarketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnAddMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace drops the fragment already in the container. Nothing goes on the back
                // stack, so Back leaves the activity rather than stepping through panes.
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragMarket, AddMarketFragment.class, null)
                        .commit();
            }
        });

        binding.btnEditMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragMarket, EditMarketFragment.class, null)
                        .commit();
            }
        });

        binding.btnEditLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragMarket, LineForChartFragment.class, null)
                        .commit();
            }
        });

        binding.btnAddEditValanRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragMarket, ValanRateByMarketFragment.class, null)
                        .commit();
            }
        });

        binding.btnUserMarketMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragMarket, UserMarketMapEditFragment.class, null)
                        .commit();
            }
        });

        // Only on first creation. After recreation the fragment manager restores the pane that was
        // showing, and a click here would replace it with AddMarketFragment.
        if (savedInstanceState == null) {
            binding.btnAddMarket.performClick();
        }
    }
}
