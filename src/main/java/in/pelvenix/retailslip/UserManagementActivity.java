/*
 * Shows three user-management screens as swipeable pages under a tab strip. onCreate inflates the
 * layout binding and sets it as content. It then gives the ViewPager2 a UserManagementPagerAdapter
 * and links the TabLayout to the pager with a TabLayoutMediator that labels each tab by its
 * position. Positions 0, 1 and 2 mean the same screen in createFragment and in the tab labels, so
 * both switches and getItemCount must change together.
 */
package in.pelvenix.retailslip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import in.pelvenix.retailslip.databinding.ActivityUserManagementBinding;
import in.pelvenix.retailslip.fragments.DeviceAddRemoveFragment;
import in.pelvenix.retailslip.fragments.UserModifyFragment;
import in.pelvenix.retailslip.fragments.UserRegisterNewFragment;

public class UserManagementActivity extends AppCompatActivity {

    ActivityUserManagementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UserManagementPagerAdapter adapter = new UserManagementPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);

        // attach() fails if the pager has no adapter yet, so it must stay after setAdapter; the
        // mediator then makes one tab per adapter item and asks this lambda for each label.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("REGISTER USER");
                    break;
                case 1:
                    tab.setText("MODIFY USER");
                    break;
                case 2:
                    tab.setText("DEVICES");
                    break;
            }
        }).attach();

    }


    public final class UserManagementPagerAdapter extends FragmentStateAdapter {

        public UserManagementPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new UserRegisterNewFragment();
                case 1:
                    return new UserModifyFragment();
                case 2:
                    return new DeviceAddRemoveFragment();
                // Not reached while getItemCount returns 3; any other position falls back to the
                // registration page.
                default:
                    return new UserRegisterNewFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 3; // Number of tabs
        }
    }

}
