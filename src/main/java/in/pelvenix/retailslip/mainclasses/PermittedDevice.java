/*
 * Links a device id to its regular user and last use date.
 */
package in.pelvenix.retailslip.mainclasses;

public class PermittedDevice {
    public String device_id;
    public int regular_user_id;
    public String regular_username;
    public String last_use_date;

}
