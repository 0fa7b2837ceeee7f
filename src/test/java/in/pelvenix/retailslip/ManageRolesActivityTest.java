/*
 * Covers role management reached from company management: adding a role, editing its privileges,
 * assigning it to a user, and how that role changes the user's Home. The screen shows one page
 * fragment at a time in fragRole, so inFragment looks views up in whichever page is current. Each
 * helper waits until the page's spinners or lists have adapters, which marks the arrival of the
 * server's answers, before it selects or reads anything.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.fragments.EditRoleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Issue 16: Manage roles (add, edit privileges, assign to a user), reached Home -> COMPANY MANAGEMENT. */
public class ManageRolesActivityTest extends AppTestBase {

    @Test
    public void addedRoleIsListed() {
        ManageRolesActivity roles = manageRoles(companyManagement());
        // Entered in lower case, and the role list is expected to show WRITER after ADMIN.
        addRole(roles, "writer");
        click(roles, R.id.btnEditRole);
        waitUntil("roles and privileges", () -> ((ListView) inFragment(roles, R.id.lvPrvilige)).getAdapter() != null);
        assertEquals(List.of("ADMIN", "WRITER"), items(inFragment(roles, R.id.spnRole)));
    }

    @Test
    public void emptyOrDuplicateRoleNameIsRefused() {
        ManageRolesActivity roles = manageRoles(companyManagement());
        // An empty name fails the alphanumeric check and gets a toast.
        inFragment(roles, R.id.btnAddRole).performClick();
        waitForToast("Role name must be alphanumeric only");
        ((TextView) inFragment(roles, R.id.etRoleName)).setText("admin");
        inFragment(roles, R.id.btnAddRole).performClick();
        waitUntil("server error", () -> "Role name already exists\n".equals(String.valueOf(dialogMessage())));
    }

    @Test
    public void privilegesOfRoleAreEditedAndReadBack() {
        ManageRolesActivity roles = manageRoles(companyManagement());
        addRole(roles, "WRITER");
        ListView lv = privilegesOf(roles, "WRITER");
        // A new role starts with no privileges ticked.
        assertEquals(0, lv.getCheckedItemCount());
        // Ticks the row found by its label rather than at a fixed position.
        lv.performItemClick(null, items(lv).indexOf("SHOW ALL USER NAMES"), 0);
        inFragment(roles, R.id.btnUpdateRole).performClick();
        waitForToast("Role updated");
        // Reopens the page so the ticks come from the server, not from the list just edited.
        ListView back = privilegesOf(roles, "WRITER");
        List<Object> checked = new ArrayList<>();
        for (int i = 0; i < back.getCount(); i++) if (back.isItemChecked(i)) checked.add(back.getItemAtPosition(i));
        assertEquals(List.of("SHOW ALL USER NAMES"), checked);
    }

    /** Also issue 7: a user whose role lacks "SHOW HIDE COMPANY MANAGEMENT" does not see it on Home. */
    @Test
    public void assignedRoleIsPresentRoleAndDecidesUsersCompanyManagement() {
        CompanyManagementActivity company = companyManagement();
        // RAMESH is registered under the admin session before roles are opened.
        registerUser(company, "RAMESH", "9000000002", "RAM", "ram123");
        ManageRolesActivity roles = manageRoles(company);
        addRole(roles, "WRITER");
        assertEquals("WRITER", assignRole(roles, "RAMESH", "WRITER"));
        // Signed in as RAMESH with WRITER, Home hides the button as INVISIBLE.
        assertEquals(View.INVISIBLE, companyManagementButton(signIn("9000000002", "ram123")));
        // The admin signs in again through companyManagement, because signing in as RAMESH made
        // his session current.
        assertEquals("ADMIN", assignRole(manageRoles(companyManagement()), "RAMESH", "ADMIN"));
        assertEquals(View.VISIBLE, companyManagementButton(signIn("9000000002", "ram123")));
    }

    /** Issue 31: a tap before the page's lists have loaded does nothing, and a page left before its answers ignores them. */
    @Test
    public void tapsBeforeListsLoadAndPagesLeftBeforeTheirAnswersDoNotCrash() {
        ManageRolesActivity roles = manageRoles(companyManagement());
        for (int page : new int[]{R.id.btnEditRole, R.id.btnAssignRole}) { // the looper is not idled: no answer yet
            roles.findViewById(page).performClick();
            roles.getSupportFragmentManager().executePendingTransactions();
            inFragment(roles, R.id.btnUpdateRole).performClick();
        }
        waitForCalls(roles);
        // No role was added, so the role spinner of the last page holds only ADMIN.
        assertEquals(List.of("ADMIN"), items(inFragment(roles, R.id.spnRole)));
    }

    @Test
    public void rotationKeepsTheOpenTab() {
        companyManagement(); // signed in
        // Built directly rather than through Home, relying on the admin sign-in just above.
        ActivityController<ManageRolesActivity> c = Robolectric.buildActivity(ManageRolesActivity.class).setup();
        click(c.get(), R.id.btnEditRole);
        waitForCalls(c.get());
        c.recreate();
        assertEquals(EditRoleFragment.class, c.get().getSupportFragmentManager().findFragmentById(R.id.fragRole).getClass());
        waitForCalls(c.get());
    }

    // ---- helpers ----

    private CompanyManagementActivity companyManagement() {
        HomeActivity home = signInAsAdmin();
        click(home, R.id.btnCompanyMangement);
        return follow(home, CompanyManagementActivity.class);
    }

    private static ManageRolesActivity manageRoles(CompanyManagementActivity company) {
        click(company, R.id.btnManageRoles);
        return follow(company, ManageRolesActivity.class);
    }

    /** Registers a user through MANAGE USER's register tab. */
    private static void registerUser(CompanyManagementActivity company, String name, String mobile, String code, String pwd) {
        click(company, R.id.btnUserMangement);
        UserManagementActivity users = follow(company, UserManagementActivity.class);
        waitUntil("register tab", () -> users.getSupportFragmentManager().findFragmentByTag("f0") != null);
        // The register page is the first page of the user screen, tagged f0.
        View tab = users.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        ((TextView) tab.findViewById(R.id.etUserName)).setText(name);
        ((TextView) tab.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((TextView) tab.findViewById(R.id.etUserShortCode)).setText(code);
        ((TextView) tab.findViewById(R.id.etPassword)).setText(pwd);
        tab.findViewById(R.id.btnRegister).performClick();
        waitForToast("User registered. Apply role to user.");
    }

    private static void addRole(ManageRolesActivity roles, String name) {
        click(roles, R.id.btnAddRole);
        ((TextView) inFragment(roles, R.id.etRoleName)).setText(name);
        inFragment(roles, R.id.btnAddRole).performClick();
        waitForToast("Role Created. Apply privileges for this role.");
    }

    /** Opens EDIT ROLE, picks the role and answers the privilege list once it has been loaded for that role. */
    private static ListView privilegesOf(ManageRolesActivity roles, String role) {
        click(roles, R.id.btnEditRole);
        waitUntil("privileges", () -> ((ListView) inFragment(roles, R.id.lvPrvilige)).getAdapter() != null);
        // Keeps the adapter shown for the first role so the wait below can tell when the chosen
        // role's list replaces it.
        Adapter first = ((ListView) inFragment(roles, R.id.lvPrvilige)).getAdapter();
        select(inFragment(roles, R.id.spnRole), role);
        // Compares by identity: a new adapter means the chosen role's privileges have arrived.
        waitUntil("privileges of " + role, () -> ((ListView) inFragment(roles, R.id.lvPrvilige)).getAdapter() != first);
        return (ListView) inFragment(roles, R.id.lvPrvilige);
    }

    /** Assigns the role on ASSIGN ROLE, then opens it again and answers the user's present role. */
    private static String assignRole(ManageRolesActivity roles, String user, String role) {
        loadAssignTab(roles);
        select(inFragment(roles, R.id.spnUser), user);
        select(inFragment(roles, R.id.spnRole), role);
        inFragment(roles, R.id.btnUpdateRole).performClick();
        waitForToast("Role applied successfully");
        // Reloads the tab so the present role is read from the server after the update.
        loadAssignTab(roles);
        select(inFragment(roles, R.id.spnUser), user);
        return ((TextView) inFragment(roles, R.id.tvPresentRole)).getText().toString();
    }

    private static void loadAssignTab(ManageRolesActivity roles) {
        click(roles, R.id.btnAssignRole);
        // Both spinners must be filled before a user and a role can be picked.
        waitUntil("users and roles", () -> ((AdapterView<?>) inFragment(roles, R.id.spnUser)).getAdapter() != null
                && ((AdapterView<?>) inFragment(roles, R.id.spnRole)).getAdapter() != null);
    }

    /** Visibility of COMPANY MANAGEMENT once Home has its answer to isPrivilegeAllowedToUser. */
    private static int companyManagementButton(HomeActivity home) {
        // Waits for Home's privilege check, which sets the button's visibility.
        waitForCalls(home);
        return home.findViewById(R.id.btnCompanyMangement).getVisibility();
    }

    private static View inFragment(ManageRolesActivity roles, int id) {
        // Looks in whichever page fragment is current in fragRole, so the same id resolves to
        // different views as the tabs change.
        Fragment f = roles.getSupportFragmentManager().findFragmentById(R.id.fragRole);
        return f.requireView().findViewById(id);
    }

    /** Picks the item once the page's calls have answered. */
    private static void select(View spinner, Object item) {
        // Passes the spinner as both the root and the id, because findViewById on a view returns
        // the view itself when its own id matches.
        select(spinner, spinner.getId(), item);
    }
}
