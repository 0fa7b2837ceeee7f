/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each return an
 * unstarted Call that runs only when the caller invokes execute or enqueue. Every path is
 * relative, so it is resolved against whatever base URL the Retrofit instance was built with. GET
 * methods send their arguments as query parameters, while POST methods send one body object
 * through the configured converter. Callers fill the untyped HashMap bodies themselves, so the
 * keys each endpoint expects are not checked here.
 */
package in.pelvenix.retailslip.utils;

import in.pelvenix.retailslip.mainclasses.ChartItemBasic;
import in.pelvenix.retailslip.mainclasses.CompanyProfile;
import in.pelvenix.retailslip.mainclasses.DrawForHisab;
import in.pelvenix.retailslip.mainclasses.GameSlip;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.MarketWiseLine;
import in.pelvenix.retailslip.mainclasses.PermittedDevice;
import in.pelvenix.retailslip.mainclasses.Privilege;
import in.pelvenix.retailslip.mainclasses.Role;
import in.pelvenix.retailslip.mainclasses.StringInt;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.mainclasses.ValanItemForValanByDrawId;
import in.pelvenix.retailslip.mainclasses.ValanPaymentSlip;
import in.pelvenix.retailslip.mainclasses.ValanRate;
import in.pelvenix.retailslip.mainclasses.ValanSlip;
import in.pelvenix.retailslip.mainclasses.WriterForHisab;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WebService {

    /**
     * Takes no arguments and returns a list, so callers must handle an empty list.
     */
    @GET("srvOpenService.svc/getCompanyProfile")
    Call<ArrayList<CompanyProfile>> getCompanyProfile();

    @GET("srvOpenService.svc/getAllGameType")
    Call<ArrayList<GameType>> getAllGameType();

    /**
     * Void responses discard any body, so callers can only learn success or failure from the HTTP
     * status.
     */
    @POST("srvOpenService.svc/getOTP")
    Call<Void> getOtp(@Body HashMap params);

    @POST("srvOpenService.svc/updatePassword")
    Call<Void> updatePassword(@Body HashMap params);

    /**
     * The response is typed as a String, so the configured converter must be able to produce a
     * String from the body.
     */
    @POST("srvOpenService.svc/User_Login")
    Call<String> login(@Body HashMap params);

    /**
     * Retrofit skips a query parameter whose value is null, so a null slip id sends the request
     * with no game_slip_id at all.
     */
    @GET("srvGameEntry.svc/Game_GetGameSlipBySlipId")
    Call<GameSlip> getGameSlipbyId(@Query("game_slip_id") String game_slip_id);

    @GET("srvGameEntry.svc/GetGameSlipForPrint_byGameSlipId")
    Call<GameSlipForPrint> getGameSlipForPrintbyId(@Query("game_slip_id") String game_slip_id);

    @GET("srvValan.svc/getValanBySlipId")
    Call<ValanSlip> getValanBySlipId(@Query("game_slip_id") String game_slip_id);

    /**
     * The list is the whole request body, written by the converter; an empty list is still sent as
     * a body.
     */
    @POST("srvValan.svc/getValanBalanceListByMarketId")
    Call<ArrayList<ValanSlip>> getValanBalanceListByMarketId(@Body ArrayList<Integer> marketIdList);

    @POST("srvGameEntry.svc/Game_InsertNewSlip")
    Call<GameSlipForPrint> insertNewSlip(@Body GameSlip gameSlip);

    /**
     * The int parameters are sent as their decimal text, so a drawId of 0 goes out as
     * currentDrawId=0 rather than being omitted.
     */
    @GET("srvValan.svc/getValanByGameDateNDrawId")
    Call<ArrayList<ValanItemForValanByDrawId>> getValanByGameDateNDrawId(@Query("gameDate") String gameDate, @Query("currentDrawId") int drawId, @Query("writerId") int writerId);

    @POST("srvGameEntry.svc/Game_DeleteSlipWithinXMinutesOfCreation")
    Call<Void> deleteGameSlip(@Body HashMap params);

    @GET("srvRole.svc/GetAllRoles")
    Call<ArrayList<Role>> getAllRoles();

    @POST("srvUser.svc/registerNewUser")
    Call<Void> registerNewUser(@Body User user);

    @GET("srvUser.svc/GetAllUser")
    Call<ArrayList<User>> getAlluser();

    @POST("srvRole.svc/Role_CreateNew")
    Call<Void> addRole(@Body HashMap params);

    @GET("srvRole.svc/GetPrivilegeList_byRole")
    Call<ArrayList<Privilege>> getPrivilegeListByRole(@Query("role_id") int role_id);

    @POST("srvUser.svc/AssignRoleToUser")
    Call<Void> assignRoleToUser(@Body HashMap params);

    @POST("srvRole.svc/Role_EditPrivilegeOfRole")
    Call<Void> editPrivilegeOfRole(@Body HashMap params);

    @POST("srvUser.svc/modifyUser")
    Call<Void> modifyUser(@Body User user);

    @POST("srvUser.svc/resetUserPasswordToDefault")
    Call<Void> resetUserPasswordToDefault(@Body HashMap params);

    /**
     * Although it looks up by a single id, the result is typed as a list of markets.
     */
    @GET("srvMarket.svc/Market_getbyId")
    Call<ArrayList<Market>> getMarketbyId(@Query("market_id") int market_id);

    @POST("srvMarket.svc/Market_AddStandardMarkets")
    Call<Void> Market_AddStandardMarkets();

    @GET("srvMarket.svc/Market_getbyUser")
    Call<ArrayList<Market>> getMarketbyUser();

    @GET("srvMarket.svc/Market_getbyOtherUser")
    Call<ArrayList<Market>> getMarketbyOtherUser(@Query("userid") int userId);

    @POST("srvMarket.svc/Market_UserMarketMap_Edit")
    Call<Void> editUserMarketMap(@Body HashMap params);

    @POST("srvMarket.svc/Market_CreateNew")
    Call<Void> createMarket(@Body Market market);

    @POST("srvMarket.svc/Market_Edit")
    Call<Void> editMarket(@Body Market market);

    @POST("srvUser.svc/addPermittedDevice")
    Call<Void> addPermittedDevice(@Body HashMap params);

    @GET("srvUser.svc/getPermittedDeviceList")
    Call<ArrayList<PermittedDevice>> getPermittedDeviceList();

    @POST("srvUser.svc/removePermittedDevice")
    Call<Void> removePermittedDevice(@Body HashMap params);

    /**
     * All three parameters are query strings; the date is passed as text, in whatever format the
     * caller builds.
     */
    @GET("srvValan.svc/getValanRateByMarketIdDate")
    Call<ValanRate> getValanRateByMarketIdDate(@Query("marketId") int marketId, @Query("effectiveDate") String effectiveDate, @Query("writerId") int writerId);

    /**
     * Unlike most writes here, this one returns a String, so callers can read a reply from the
     * server.
     */
    @POST("srvValan.svc/addUpdateValanRate")
    Call<String> addEditValanRate(@Body ValanRate valanRate);

    /**
     * The Boolean comes from the converter; a missing or malformed body surfaces as a conversion
     * failure, not as false.
     */
    @GET("srvUser.svc/isPrivilegeAllowedToUser")
    Call<Boolean> isPrivilegeAllowedToUser(@Query("privilege_name") String privilege_name);

    @POST("srvValan.svc/insertValanPaymentRecord")
    Call<Void> insertValanPaymentSlip(@Body ValanPaymentSlip valanPaymentSlip);

    @GET("srvHisab.svc/getHisabByWriterIdByDate")
    Call<WriterForHisab> getHisabByWriterIdByDate(@Query("writer_id") int writer_id, @Query("game_date") String game_date);

    @GET("srvHisab.svc/getHisabDrawWiseByDate")
    Call<ArrayList<DrawForHisab>> getHisabDrawWiseByDate(@Query("game_date") String game_date, @Query("market_id") int market_id, @Query("writer_id") int writer_id);

    @GET("srvKhabar.svc/Khabar_GetKhabarByDrawId")
    Call<String> getKhabarByDrawId(@Query("gameDate") String gameDate, @Query("drawId") int drawId);

    @POST("srvKhabar.svc/Khabar_InsertEdit")
    Call<Void> inserteditKhabar(@Body HashMap params);

    @POST("srvKhabar.svc/Khabar_Remove")
    Call<Void> removeKhabar(@Body HashMap params);

    @GET("Downloads/RetailApp.apk")
    Call<ResponseBody> updateApp();

    @POST("srvChart.svc/getBasicChartByDrawId_Date")
    Call<ArrayList<ChartItemBasic>> getBasicChartByDrawId_Date(@Body HashMap params);

    /**
     * Returns a String, so callers can read the server's reply after the request completes.
     */
    @POST("srvIrrevocableClearData.svc/clearGameDataBeforeDate")
    Call<String> clearGameDataBeforeDate(@Body HashMap params);

    @POST("srvTest.svc/uploadRawVoiceText")
    Call<Void> uploadRawVoiceText(@Body HashMap params);

    @GET("srvChart.svc/getMarketWiseLine")
    Call<MarketWiseLine> getMarketWiseLine(@Query("market_id") int market_id);

    @POST("srvChart.svc/editLineForChartByMarketId")
    Call<Void> editLineForChartByMarketId(@Body MarketWiseLine marketWiseLine);

    /**
     * Results come back as StringInt pairs rather than full slip objects.
     */
    @POST("srvSearch.svc/searchSlip")
    Call<ArrayList<StringInt>> searchSlip(@Body HashMap params);

    @POST("srvChart.svc/getChartItemsForFullVyapar_AsCutting")
    Call<ArrayList<ChartItemBasic>> getChartItemsForFullVyapar_AsCutting(@Body HashMap params);

    /**
     * Takes no arguments and sends an empty POST body, like Market_AddStandardMarkets.
     */
    @POST("srvValan.svc/updateNoValanSlipList")
    Call<Void> updateNoValanSlipList();
}
