/*
 * One user account with login details, short code, login permission and status, remaining login
 * attempts and a force-crash flag.
 */
package in.pelvenix.retailslip.mainclasses;

public class User {
    public int userid;
    public String username;
    public String pwd;
    public int role_id;
    public String mobile_number;
    public String user_short_code;
    public boolean is_login_allowed;

    public boolean is_logged_in;

    public int login_attempt_left;

    public boolean is_force_crash;
}
