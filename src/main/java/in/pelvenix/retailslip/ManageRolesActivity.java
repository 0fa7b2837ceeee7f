package in.pelvenix.retailslip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityManageRolesBinding;
import in.pelvenix.retailslip.fragments.AddRoleFragment;
import in.pelvenix.retailslip.fragments.AssignRoleToUserFragment;
import in.pelvenix.retailslip.fragments.EditRoleFragment;

/**
 * Role admin screen: each button swaps one of three fragments into R.id.fragRole, replacing the
 * current one without a back stack entry.
 */
public class ManageRolesActivity extends AppCompatActivity {

    private ActivityManageRolesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityManageRolesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnAddRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragRole, AddRoleFragment.class, null)
                        .commit();
            }
        });

        binding.btnEditRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragRole, EditRoleFragment.class, null)
                        .commit();
            }
        });

        binding.btnAssignRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragRole, AssignRoleToUserFragment.class, null)
                        .commit();
            }
        });

        // Only on first creation. After recreation the restored pane is kept rather than reset to
        // AddRoleFragment.
        if (savedInstanceState == null) {
            binding.btnAddRole.performClick();
        }
    }
}
