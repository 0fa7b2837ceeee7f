package in.pelvenix.retailslip.mainclasses;

import java.util.ArrayList;

/**
 * Hisab data for one writer. Each StringInt list pairs a string with an amount, grouped as the
 * comments below describe.
 */
public class WriterForHisab {

    public int writer_id;
    public String writer_name;

    //Vyapar market_draw_id wise
    public ArrayList<StringInt> listDrawWiseVyapar;

    //Valan slip wise
    public ArrayList<ValanSlip> listValanGenerated;

    //Valan Payment Slip wise
    public ArrayList<StringInt> listValanPaid;

    //Deleted game slip wise
    public ArrayList<StringInt> listDeletedGameSlip;

    //Commission Game slip wise
    public ArrayList<StringInt> listCommissionGameSlip;

    //Commission Deleted game slip wise
    public ArrayList<StringInt> listCommissionDeletedGameSlip;

}
