/*
 * One privilege with its category, name, description and whether it is assigned.
 */
package in.pelvenix.retailslip.mainclasses;

public class Privilege {
    public int id;
    public String category;
    public String name;
    public String description;
    public boolean is_assigned;
}
