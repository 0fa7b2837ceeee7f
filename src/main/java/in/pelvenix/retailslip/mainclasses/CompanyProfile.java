/*
 * Stores one property-content pair and looks a property up in the list saved in shared preferences
 * under CompanyProfile.
 */
package in.pelvenix.retailslip.mainclasses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import in.pelvenix.retailslip.utils.MySharedPreferences;

import java.util.ArrayList;

public class CompanyProfile {
    public String property;
    public String content;

    public CompanyProfile (){

    }

    /**
     * Returns the content of the first entry whose property matches ignoring case, upper-cased,
     * and returns an empty string when no list is stored or nothing matches.
     */
    public static String getCompanyProfilePropertybyName(Context context, String property){
        //Get CompanyProfile from Shared Pref
        ArrayList<CompanyProfile> alCompanyProfile = MySharedPreferences.getListAsArrayList(context, "CompanyProfile",
                new TypeToken<ArrayList<CompanyProfile>>() {});

        if (alCompanyProfile != null) {
            for (CompanyProfile cp: alCompanyProfile){
                if (cp.property.equalsIgnoreCase(property))
                    return cp.content.toUpperCase();
            }
        }

        return "";
    }
}
