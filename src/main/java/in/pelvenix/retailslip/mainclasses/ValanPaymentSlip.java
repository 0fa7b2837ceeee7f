/*
 * Records a valan payment against a game slip: the payer, amount, dates and remark.
 */
package in.pelvenix.retailslip.mainclasses;

public class ValanPaymentSlip {

    public String game_slip_id;
    public int payer_id;
    public int paid_amount;

    public String payment_hisab_date ;
    public String remark ;
    public String payment_datetime ;
}
