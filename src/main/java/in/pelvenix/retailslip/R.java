package in.pelvenix.retailslip;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int activeEditText = 2131099675;

    public static int black = 2131099683;

    public static int chartHigh = 2131099698;

    public static int chartLow = 2131099699;

    public static int chartMedium = 2131099700;

    public static int charttext = 2131099701;

    public static int red = 2131100425;

    public static int transparent = 2131100440;

    public static int white = 2131100441;
  }

  public static final class dimen {
    private dimen() {}

    public static int chartItemAmountWidth = 2131165269;

    public static int chartItemTextWidth = 2131165270;

    public static int dividerMargin = 2131165330;

    public static int dividerThickness = 2131165331;

    public static int fsLevel1 = 2131165336;

    public static int fsLevel2 = 2131165337;

    public static int fsLevel3 = 2131165338;

    public static int fsTitle = 2131165339;

    public static int global_root_padding = 2131165340;

    public static int keypadnewgameButtonHeight = 2131165351;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_arrow_back_24 = 2131230842;

    public static int baseline_check_24 = 2131230843;

    public static int baseline_copy_all_24 = 2131230844;

    public static int ic_launcher_background = 2131230891;

    public static int ic_launcher_foreground = 2131230892;

    public static int info = 2131230902;

    public static int mic = 2131230924;

    public static int printer = 2131230976;

    public static int qr_code = 2131230977;
  }

  public static final class id {
    private id() {}

    public static int btn0 = 2131361894;

    public static int btn1 = 2131361895;

    public static int btn2 = 2131361896;

    public static int btn3 = 2131361897;

    public static int btn4 = 2131361898;

    public static int btn5 = 2131361899;

    public static int btn6 = 2131361900;

    public static int btn7 = 2131361901;

    public static int btn8 = 2131361902;

    public static int btn9 = 2131361903;

    public static int btnABR3 = 2131361904;

    public static int btnABRCut9 = 2131361905;

    public static int btnAdd = 2131361906;

    public static int btnAddDevice = 2131361907;

    public static int btnAddEditKhabar = 2131361908;

    public static int btnAddEditValanRate = 2131361909;

    public static int btnAddMarket = 2131361910;

    public static int btnAddRole = 2131361911;

    public static int btnAddStandardMarkets = 2131361912;

    public static int btnAssignRole = 2131361913;

    public static int btnBackInGameEntryPage = 2131361914;

    public static int btnBackSpace = 2131361915;

    public static int btnBalanceValanByMarketId = 2131361916;

    public static int btnCP10 = 2131361917;

    public static int btnCancel = 2131361918;

    public static int btnCashBasis = 2131361919;

    public static int btnCenterSP = 2131361920;

    public static int btnChakdi = 2131361921;

    public static int btnChart = 2131361922;

    public static int btnChart20 = 2131361923;

    public static int btnChart30 = 2131361924;

    public static int btnChart40 = 2131361925;

    public static int btnChart50 = 2131361926;

    public static int btnChart60 = 2131361927;

    public static int btnChart70 = 2131361928;

    public static int btnClear = 2131361929;

    public static int btnClearData = 2131361930;

    public static int btnClearForm = 2131361931;

    public static int btnClearOldGameData = 2131361932;

    public static int btnCloseGameType = 2131361933;

    public static int btnCommonDP18 = 2131361934;

    public static int btnCommonDPT19 = 2131361935;

    public static int btnCommonSP36 = 2131361936;

    public static int btnCommonSPDP54 = 2131361937;

    public static int btnCommonSPDPT55 = 2131361938;

    public static int btnCompanyMangement = 2131361939;

    public static int btnCopyChart = 2131361940;

    public static int btnCopyDeviceId = 2131361941;

    public static int btnCreateMarket = 2131361942;

    public static int btnDP9 = 2131361943;

    public static int btnDPT10 = 2131361944;

    public static int btnDelete = 2131361945;

    public static int btnDeleteDetails = 2131361946;

    public static int btnDeleteGame = 2131361947;

    public static int btnDrawWise = 2131361948;

    public static int btnDraw_Play = 2131361949;

    public static int btnEditLine = 2131361950;

    public static int btnEditMarket = 2131361951;

    public static int btnEditRole = 2131361952;

    public static int btnEndDP = 2131361953;

    public static int btnEndSP = 2131361954;

    public static int btnFLCut10 = 2131361955;

    public static int btnFamily = 2131361956;

    public static int btnFingerPrint = 2131361957;

    public static int btnForgotPasswordLayout = 2131361958;

    public static int btnGameType = 2131361959;

    public static int btnGenerateOtp = 2131361960;

    public static int btnGetHisab = 2131361961;

    public static int btnGetSlip = 2131361962;

    public static int btnGetSlipList = 2131361963;

    public static int btnGetValan = 2131361964;

    public static int btnGetValanRate = 2131361965;

    public static int btnHisab = 2131361966;

    public static int btnJodi = 2131361967;

    public static int btnJodiDoubleCut = 2131361968;

    public static int btnJodiRunning = 2131361969;

    public static int btnKhabar = 2131361970;

    public static int btnLogin = 2131361971;

    public static int btnMakdi = 2131361972;

    public static int btnManageMarket = 2131361973;

    public static int btnManageRoles = 2131361974;

    public static int btnMarket_Play = 2131361975;

    public static int btnModifyUser = 2131361976;

    public static int btnMotorDP = 2131361977;

    public static int btnMotorSP = 2131361978;

    public static int btnMotorSPDP = 2131361979;

    public static int btnNewGame = 2131361980;

    public static int btnOK = 2131361981;

    public static int btnOpenGameType = 2131361982;

    public static int btnPana = 2131361983;

    public static int btnPayValan = 2131361984;

    public static int btnPrinterManagement = 2131361985;

    public static int btnPullGameItems = 2131361986;

    public static int btnRegister = 2131361987;

    public static int btnRemoveDevice = 2131361988;

    public static int btnRemoveGameItem = 2131361989;

    public static int btnRemoveKhabar = 2131361990;

    public static int btnReprint = 2131361991;

    public static int btnResetPassword = 2131361992;

    public static int btnResetPasswordDefault = 2131361993;

    public static int btnRiskChart = 2131361994;

    public static int btnSP12 = 2131361995;

    public static int btnSPDP21 = 2131361996;

    public static int btnSPDPT22 = 2131361997;

    public static int btnSavePrinterSettings = 2131361998;

    public static int btnScan = 2131361999;

    public static int btnSearch = 2131362000;

    public static int btnSelectAll = 2131362001;

    public static int btnShow = 2131362002;

    public static int btnShowLoginPage = 2131362003;

    public static int btnShowMyHisab = 2131362004;

    public static int btnSingle = 2131362005;

    public static int btnSlip = 2131362006;

    public static int btnStartDP = 2131362007;

    public static int btnStartSP = 2131362008;

    public static int btnSubmit = 2131362009;

    public static int btnTestPrinter = 2131362010;

    public static int btnUpdateApp = 2131362011;

    public static int btnUpdateNoValanSlip = 2131362012;

    public static int btnUpdateRole = 2131362013;

    public static int btnUpdateUserMarketMap = 2131362014;

    public static int btnUserMangement = 2131362015;

    public static int btnUserMarketMap = 2131362016;

    public static int btnValan = 2131362017;

    public static int btnValanBasis = 2131362018;

    public static int btnValanByDrawId = 2131362019;

    public static int btnValanBySlipId = 2131362020;

    public static int btnView = 2131362021;

    public static int btnViewBalanceValanByMarketId = 2131362022;

    public static int btnVoiceControl = 2131362023;

    public static int btnVyaparChart = 2131362024;

    public static int btnVyaparDetails = 2131362025;

    public static int btnWriterWise = 2131362026;

    public static int cbDisplayAllowed = 2131362032;

    public static int cbGameAllowed = 2131362033;

    public static int cbIsForceCrash = 2131362034;

    public static int cbIsLogInAllowed = 2131362035;

    public static int cbIsLoggedIn = 2131362036;

    public static int clSlipEntryPage = 2131362049;

    public static int clTopBanner = 2131362050;

    public static int divider1 = 2131362095;

    public static int etBackgroundColour = 2131362119;

    public static int etBet = 2131362120;

    public static int etCommissionDown = 2131362121;

    public static int etCommissionUp = 2131362122;

    public static int etCustomerMobile = 2131362123;

    public static int etCustomerMobile_Layout = 2131362124;

    public static int etDeviceId = 2131362125;

    public static int etDrawName = 2131362126;

    public static int etDraw_Fri = 2131362127;

    public static int etDraw_Mon = 2131362128;

    public static int etDraw_Sat = 2131362129;

    public static int etDraw_Sun = 2131362130;

    public static int etDraw_Thu = 2131362131;

    public static int etDraw_Tue = 2131362132;

    public static int etDraw_Wed = 2131362133;

    public static int etGameText1 = 2131362134;

    public static int etGameText1_layout = 2131362135;

    public static int etGameText2 = 2131362136;

    public static int etGameText2_layout = 2131362137;

    public static int etKhabarPana = 2131362138;

    public static int etKhabarPana_Layout = 2131362139;

    public static int etKhabarSingle = 2131362140;

    public static int etKhabarSingle_Layout = 2131362141;

    public static int etKhabarTime = 2131362142;

    public static int etLastGameTimeOffset = 2131362143;

    public static int etLineDPHigh = 2131362144;

    public static int etLineDPLow = 2131362145;

    public static int etLineDPMedium = 2131362146;

    public static int etLineFeedAtEnd = 2131362147;

    public static int etLineJodiHigh = 2131362148;

    public static int etLineJodiLow = 2131362149;

    public static int etLineJodiMedium = 2131362150;

    public static int etLineSPHigh = 2131362151;

    public static int etLineSPLow = 2131362152;

    public static int etLineSPMedium = 2131362153;

    public static int etLineSing = 2131362154;

    public static int etLineTP = 2131362155;

    public static int etLoginAttemptLeft = 2131362156;

    public static int etMarketName = 2131362157;

    public static int etMobileLogin = 2131362158;

    public static int etMobileLogin_layout = 2131362159;

    public static int etMobileNumber = 2131362160;

    public static int etMobileNumber_RstPwd = 2131362161;

    public static int etOtp_RstPwd = 2131362162;

    public static int etPassword = 2131362163;

    public static int etPassword1 = 2131362164;

    public static int etPassword2 = 2131362165;

    public static int etPasswordLogin = 2131362166;

    public static int etPasswordLogin_layout = 2131362167;

    public static int etRateChakdi_DPDP = 2131362168;

    public static int etRateChakdi_DPTP = 2131362169;

    public static int etRateChakdi_SPDP = 2131362170;

    public static int etRateChakdi_SPSP = 2131362171;

    public static int etRateChakdi_SPTP = 2131362172;

    public static int etRateChakdi_TPTP = 2131362173;

    public static int etRateDP = 2131362174;

    public static int etRateJodi = 2131362175;

    public static int etRateMakdi_DP = 2131362176;

    public static int etRateMakdi_SP = 2131362177;

    public static int etRateMakdi_TP = 2131362178;

    public static int etRateSP = 2131362179;

    public static int etRateSing = 2131362180;

    public static int etRateTP = 2131362181;

    public static int etRoleName = 2131362182;

    public static int etSlipNumber = 2131362183;

    public static int etSlipNumberLayout = 2131362184;

    public static int etSlipVyaparApprox = 2131362185;

    public static int etUserName = 2131362186;

    public static int etUserShortCode = 2131362187;

    public static int fragContainer = 2131362212;

    public static int fragMarket = 2131362213;

    public static int fragRole = 2131362214;

    public static int fragValan = 2131362215;

    public static int glChart = 2131362221;

    public static int gvGameItemNewGame = 2131362228;

    public static int hsvChart = 2131362237;

    public static int llButtons = 2131362266;

    public static int llDate = 2131362267;

    public static int llDraws = 2131362268;

    public static int llGameItem = 2131362269;

    public static int llPaymentMode = 2131362270;

    public static int llScan = 2131362271;

    public static int llSelectMarket = 2131362272;

    public static int llWriter = 2131362273;

    public static int lvGameItem = 2131362275;

    public static int lvHisab = 2131362276;

    public static int lvMarket = 2131362277;

    public static int lvMarketDrawDetails = 2131362278;

    public static int lvPermittedDevice = 2131362279;

    public static int lvPrinter = 2131362280;

    public static int lvPrvilige = 2131362281;

    public static int lvSlipList = 2131362282;

    public static int lvValan = 2131362283;

    public static int main = 2131362285;

    public static int rb1 = 2131362403;

    public static int rb2 = 2131362404;

    public static int rgPaymentMode = 2131362410;

    public static int spnDate = 2131362460;

    public static int spnDraw = 2131362461;

    public static int spnDrawName = 2131362462;

    public static int spnMarket = 2131362463;

    public static int spnMarketName = 2131362464;

    public static int spnRole = 2131362465;

    public static int spnUser = 2131362466;

    public static int spnWriter = 2131362467;

    public static int sv = 2131362487;

    public static int svChart = 2131362488;

    public static int svDraws = 2131362489;

    public static int svGameType = 2131362490;

    public static int tabLayout = 2131362491;

    public static int tblBasicControls = 2131362506;

    public static int tblMarketBasicDetails = 2131362507;

    public static int tgButton = 2131362524;

    public static int tgMarket = 2131362525;

    public static int tgMarket1 = 2131362526;

    public static int tgMarket2 = 2131362527;

    public static int tgValan = 2131362528;

    public static int tl1 = 2131362534;

    public static int tlAddDeviceDetails = 2131362535;

    public static int tlBottomBar = 2131362536;

    public static int tlFilters = 2131362537;

    public static int tlGameType = 2131362538;

    public static int tlHisabDetails = 2131362539;

    public static int tlKeypad = 2131362540;

    public static int tlLine = 2131362541;

    public static int tlLogin = 2131362542;

    public static int tlPrinterSettings = 2131362543;

    public static int tlRate = 2131362544;

    public static int tlResetPassword = 2131362545;

    public static int tlUserDetails = 2131362546;

    public static int tlValanDetails = 2131362547;

    public static int trActualVyapar = 2131362552;

    public static int trChakdiMakdiGameType = 2131362553;

    public static int trCommission = 2131362554;

    public static int trDeleted = 2131362555;

    public static int trFinal = 2131362556;

    public static int trValan = 2131362557;

    public static int trVyapar = 2131362558;

    public static int tvActualVyapar = 2131362570;

    public static int tvBackgroundColour = 2131362571;

    public static int tvBet = 2131362572;

    public static int tvChakdi = 2131362573;

    public static int tvChakdiDPDP = 2131362574;

    public static int tvChakdiDPTP = 2131362575;

    public static int tvChakdiSPDP = 2131362576;

    public static int tvChakdiSPSP = 2131362577;

    public static int tvChakdiSPTP = 2131362578;

    public static int tvChakdiTPTP = 2131362579;

    public static int tvCommission = 2131362580;

    public static int tvCurrentDrawName = 2131362581;

    public static int tvDP = 2131362582;

    public static int tvDeleted = 2131362583;

    public static int tvDeviceId = 2131362584;

    public static int tvDraw = 2131362585;

    public static int tvDrawNumber = 2131362586;

    public static int tvDraw_Khabar = 2131362587;

    public static int tvDraws = 2131362588;

    public static int tvFinal = 2131362589;

    public static int tvGameItems = 2131362590;

    public static int tvGameText = 2131362591;

    public static int tvGameTypeText = 2131362592;

    public static int tvHisab = 2131362593;

    public static int tvJodi = 2131362594;

    public static int tvKhabar = 2131362595;

    public static int tvLabelValan = 2131362596;

    public static int tvLoginAttemptLeft = 2131362597;

    public static int tvMakdi = 2131362598;

    public static int tvMakdiDP = 2131362599;

    public static int tvMakdiSP = 2131362600;

    public static int tvMakdiTP = 2131362601;

    public static int tvMarketName = 2131362602;

    public static int tvMobile = 2131362603;

    public static int tvMobileNumber = 2131362604;

    public static int tvPlayedDraws = 2131362605;

    public static int tvPresentRole = 2131362606;

    public static int tvPrintType = 2131362607;

    public static int tvRawText = 2131362608;

    public static int tvReturnAmount = 2131362609;

    public static int tvRupeeSymbol = 2131362610;

    public static int tvSP = 2131362611;

    public static int tvSelectDate = 2131362612;

    public static int tvSelectMarket = 2131362613;

    public static int tvSelectedPrinter = 2131362614;

    public static int tvSingle = 2131362615;

    public static int tvSlipId = 2131362616;

    public static int tvSlipVyapar = 2131362617;

    public static int tvSlipVyaparApprox = 2131362618;

    public static int tvSubTitle = 2131362619;

    public static int tvTP = 2131362620;

    public static int tvTitle = 2131362621;

    public static int tvTitle1 = 2131362622;

    public static int tvTitle2 = 2131362623;

    public static int tvTotal = 2131362624;

    public static int tvUser = 2131362625;

    public static int tvUserName = 2131362626;

    public static int tvUserShortCode = 2131362627;

    public static int tvUsername = 2131362628;

    public static int tvValan = 2131362629;

    public static int tvValanAmount = 2131362630;

    public static int tvVoiceIndicator = 2131362631;

    public static int tvVyapar = 2131362632;

    public static int tvWriter = 2131362633;

    public static int viewPager = 2131362640;
  }

  public static final class integer {
    private integer() {}

    public static int gtIdABR3 = 2131427337;

    public static int gtIdABRCut9 = 2131427338;

    public static int gtIdCP10 = 2131427339;

    public static int gtIdCenterSP = 2131427340;

    public static int gtIdChakdi = 2131427341;

    public static int gtIdChart20 = 2131427342;

    public static int gtIdChart30 = 2131427343;

    public static int gtIdChart40 = 2131427344;

    public static int gtIdChart50 = 2131427345;

    public static int gtIdChart60 = 2131427346;

    public static int gtIdChart70 = 2131427347;

    public static int gtIdCommonDP18 = 2131427348;

    public static int gtIdCommonDPT19 = 2131427349;

    public static int gtIdCommonSP36 = 2131427350;

    public static int gtIdCommonSPDP54 = 2131427351;

    public static int gtIdCommonSPDPT55 = 2131427352;

    public static int gtIdDP9 = 2131427353;

    public static int gtIdDPT10 = 2131427354;

    public static int gtIdEndDP = 2131427355;

    public static int gtIdEndSP = 2131427356;

    public static int gtIdFLCut10 = 2131427357;

    public static int gtIdFamily = 2131427358;

    public static int gtIdJodi = 2131427359;

    public static int gtIdJodiDoubleCut = 2131427360;

    public static int gtIdJodiRunning = 2131427361;

    public static int gtIdMakdi = 2131427362;

    public static int gtIdMotorDP = 2131427363;

    public static int gtIdMotorSP = 2131427364;

    public static int gtIdMotorSPDP = 2131427365;

    public static int gtIdPana = 2131427366;

    public static int gtIdSP12 = 2131427367;

    public static int gtIdSPDP21 = 2131427368;

    public static int gtIdSPDPT22 = 2131427369;

    public static int gtIdSingle = 2131427370;

    public static int gtIdStartDP = 2131427371;

    public static int gtIdStartSP = 2131427372;

    public static int otp_TransactionTpeId_ResetPassword = 2131427431;

    public static int otp_TransactionTpeId_VerifyPhoneNumber = 2131427432;
  }

  public static final class layout {
    private layout() {}

    public static int activity_chart = 2131558428;

    public static int activity_company_management = 2131558429;

    public static int activity_delete_game = 2131558430;

    public static int activity_hisab = 2131558431;

    public static int activity_home = 2131558432;

    public static int activity_khabar = 2131558433;

    public static int activity_login = 2131558434;

    public static int activity_manage_market = 2131558435;

    public static int activity_manage_roles = 2131558436;

    public static int activity_new_game = 2131558437;

    public static int activity_printer_management = 2131558438;

    public static int activity_search = 2131558439;

    public static int activity_user_management = 2131558440;

    public static int activity_valan = 2131558441;

    public static int fragment_add_market = 2131558459;

    public static int fragment_add_role = 2131558460;

    public static int fragment_assign_role_to_user = 2131558461;

    public static int fragment_clear_game_data_before_date = 2131558462;

    public static int fragment_confirm_game_slip_submit_new_game = 2131558463;

    public static int fragment_device_add_remove = 2131558464;

    public static int fragment_edit_market = 2131558465;

    public static int fragment_edit_role = 2131558466;

    public static int fragment_hisab_draw_wise = 2131558467;

    public static int fragment_hisab_writer_wise = 2131558468;

    public static int fragment_line_for_chart = 2131558469;

    public static int fragment_search_slip = 2131558470;

    public static int fragment_select_game_type_new_game = 2131558471;

    public static int fragment_select_played_draw = 2131558472;

    public static int fragment_user_market_map_edit = 2131558473;

    public static int fragment_user_modify = 2131558474;

    public static int fragment_user_register_new = 2131558475;

    public static int fragment_valan_balance_by_market_id = 2131558476;

    public static int fragment_valan_by_draw_id = 2131558477;

    public static int fragment_valan_by_slip_id = 2131558478;

    public static int fragment_valan_rate_by_market = 2131558479;

    public static int game_slip_for_print = 2131558480;

    public static int gametype_all_newgame = 2131558481;

    public static int keypad_newgame = 2131558484;

    public static int li_draw1 = 2131558485;

    public static int li_draw_insidemarketlist = 2131558486;

    public static int li_gameitem_newgame = 2131558487;

    public static int li_gameitem_viewonly = 2131558488;

    public static int li_market_newgame = 2131558489;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int BackspaceSymbol = 2131886080;

    public static int CrossMark = 2131886081;

    public static int FLAVOUR_NAME = 2131886082;

    public static int RupeeSymbol = 2131886083;

    public static int StopSymbol = 2131886084;

    public static int Symbol_AntiClockwiseArrow = 2131886085;

    public static int Symbol_Cancel = 2131886086;

    public static int Symbol_Moon = 2131886087;

    public static int Symbol_OK = 2131886088;

    public static int Symbol_OverflowMenu = 2131886089;

    public static int Symbol_Refresh = 2131886090;

    public static int app_name = 2131886119;

    public static int gtTextABR3 = 2131886173;

    public static int gtTextABRCut9 = 2131886174;

    public static int gtTextCP10 = 2131886175;

    public static int gtTextCenterSP = 2131886176;

    public static int gtTextChakdi = 2131886177;

    public static int gtTextChart20 = 2131886178;

    public static int gtTextChart30 = 2131886179;

    public static int gtTextChart40 = 2131886180;

    public static int gtTextChart50 = 2131886181;

    public static int gtTextChart60 = 2131886182;

    public static int gtTextChart70 = 2131886183;

    public static int gtTextCommonDP18 = 2131886184;

    public static int gtTextCommonDPT19 = 2131886185;

    public static int gtTextCommonSP36 = 2131886186;

    public static int gtTextCommonSPDP54 = 2131886187;

    public static int gtTextCommonSPDPT55 = 2131886188;

    public static int gtTextDP9 = 2131886189;

    public static int gtTextDPT10 = 2131886190;

    public static int gtTextEndDP = 2131886191;

    public static int gtTextEndSP = 2131886192;

    public static int gtTextFLCut10 = 2131886193;

    public static int gtTextFamily = 2131886194;

    public static int gtTextJodi = 2131886195;

    public static int gtTextJodiDoubleCut = 2131886196;

    public static int gtTextJodiRunning = 2131886197;

    public static int gtTextMakdi = 2131886198;

    public static int gtTextMotorDP = 2131886199;

    public static int gtTextMotorSP = 2131886200;

    public static int gtTextMotorSPDP = 2131886201;

    public static int gtTextPana = 2131886202;

    public static int gtTextSP12 = 2131886203;

    public static int gtTextSPDP21 = 2131886204;

    public static int gtTextSPDPT22 = 2131886205;

    public static int gtTextSingle = 2131886206;

    public static int gtTextStartDP = 2131886207;

    public static int gtTextStartSP = 2131886208;

    public static int hello_blank_fragment = 2131886209;

    public static int slipCustomerCopy = 2131886324;

    public static int slipDuplicatebyWrtier = 2131886325;

    public static int slipOfficeCopy = 2131886326;

    public static int usbPrinter = 2131886328;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_RetailSlip = 2131951736;

    public static int Theme_RetailSlip = 2131952245;

    public static int game_slip_print = 2131952744;

    public static int keypad_newgame = 2131952745;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;
  }
}
