/*
 * Pairs a role's numeric id with its name.
 */
package in.pelvenix.retailslip.mainclasses;

public class Role {
    public int role_id;
    public String role_name;
}
