/*
 * Models a game type and keeps the full list of types in shared preferences under GameTypeList.
 * getNsaveAllGameType fetches the list from the web service asynchronously and, on success, stores
 * it as JSON. The lookup methods read that stored list back and search it by id, so they depend on
 * an earlier successful fetch having saved it. They reread the list from preferences on every
 * call.
 */
package in.pelvenix.retailslip.mainclasses;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameType {

    public int game_type_id;
    public String game_type_sysname;
    public String game_type_display_name_eng;
    public String game_type_display_name_hin;
    public int sort_no;

    public boolean is_game_allowed;
    public boolean is_displayable;

    public GameType(){

    }

    public static void getNsaveAllGameType(final Context context){

        WebService webService = RetrofitHelper.createService(WebService.class);
        Call<ArrayList<GameType>> response = webService.getAllGameType();
        // enqueue returns at once and the callbacks run later, so nothing has been saved yet when
        // this method returns.
        response.enqueue(new Callback<ArrayList<GameType>>() {

            @Override
            public void onResponse(Call<ArrayList<GameType>> call, Response<ArrayList<GameType>> response) {
                // A non-2xx status passes the error body text to RetrofitError, and the return
                // keeps the stored list unchanged.
                if (!response.isSuccessful()) {
                    try {
                        String error = response.errorBody().string();

                        //Handle Error
                        RetrofitError.handleError(context, error);

                    } catch (IOException ex) {
                        Toast.makeText(context, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }

                    return;
                }

                //Create a JSON String from response body.
                String re = new Gson().toJson(response.body());

                //Save game type list to Shared preference
                MySharedPreferences.saveListAsString(context, "GameTypeList", re);
            }

            // This covers calls that got no HTTP response, such as network errors; the stored list
            // is left as it was.
            @Override
            public void onFailure(Call<ArrayList<GameType>> call, Throwable throwable) {
                //Handle ErrorClient
                RetrofitError.handleClientError(context, throwable);

            }
        });
    }


    public static ArrayList<GameType> getAllGameTypeListFromSharedPrefs(Context context){
        //Get GameType List from Shared Pref
        ArrayList<GameType> alGameTypes = MySharedPreferences.getListAsArrayList(context, "GameTypeList",
                new TypeToken<ArrayList<GameType>>() {});

        return alGameTypes;
    }


    /**
     * A linear search by id returns the English display name, and an id not in the list yields
     * ---.
     */
    public static String getGameTypeNameFromId(Context context, int id){
        ArrayList<GameType> alGameType = getAllGameTypeListFromSharedPrefs(context);

        for (GameType gt: alGameType) {
            if (gt.game_type_id == id)
                return gt.game_type_display_name_eng;
        }

        return "---";
    }

    /**
     * This is the same search as above, but it returns the system name.
     */
    public static String getGameTypeSysNameFromId(Context context, int id){
        ArrayList<GameType> alGameType = getAllGameTypeListFromSharedPrefs(context);

        for (GameType gt: alGameType) {
            if (gt.game_type_id == id)
                return gt.game_type_sysname;
        }

        return "---";
    }
}
