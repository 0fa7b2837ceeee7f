/*
 * Turns one spoken phrase into a game entry. startListening records the current game type id and
 * starts Android speech recognition in Indian English. The listener then takes the top result,
 * rewrites number words as digits, and finds the game type from keyword strings, falling back to
 * the recorded id. Finally it splits the digits into the game text and a bet amount. The result,
 * or a stop signal after an error, goes back to the owner through the Datapass callback. The
 * recognizer is created in the constructor and is released only by destroy.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.GameType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySpeechRecognizer {

    /**
     * Public constants grouping accepted transcription codes as SP, DP and DPT; nothing inside
     * this class reads them.
     */
    public final static List<String> alStandardTransciptionText_SP = Arrays.asList("SP", "XP");
    public final static List<String> alStandardTransciptionText_DP = Arrays.asList("DP", "EP", "TP");
    public final static List<String> alStandardTransciptionText_DPT = Arrays.asList("CPT", "DPT", "EPT", "TPT", "CPC", "DPC", "EPC", "TPC",
            "CPD", "DPD", "EPD", "TPD", "CPE", "DPE", "EPE", "TPE");

    private final Context mContext;
    private final Datapass mDatapass;
    private SpeechRecognizer speechRecognizer;
    private RecognitionListener recognitionListener;
    /**
     * Game type id from the last startListening call; it is used whenever the spoken text contains
     * none of the type keywords.
     */
    private int mCurrentGameTypeId = -1;

    public MySpeechRecognizer(Context contextt, Datapass datapass) {
        this.mContext = contextt;
        this.mDatapass = datapass;
        initializeSpeechRecognizer();
    }

    /**
     * Callback supplied by the owner. handleGameItem receives the uppercased raw phrase, the
     * detected type name and id, and the parsed digit strings, which are empty when too few
     * characters were heard.
     */
    public interface Datapass {
        void handleGameItem(String rawMessage, String gameTypeText, int gameTypeId, String gameText, String betAmount);

        void handleSpeechRecognizerStopped();
    }

    /**
     * Called once from the constructor. SpeechRecognizer methods must be called on the main
     * thread, so the object has to be constructed there.
     */
    private void initializeSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);

        recognitionListener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                // Handle error
                Toast.makeText(mContext, "Speech recognition error: " + error, Toast.LENGTH_SHORT).show();
                // Only the error path sends this stop signal; a successful result reaches the
                // owner through handleGameItem alone.
                mDatapass.handleSpeechRecognizerStopped();
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> recognizedWords = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // A missing or empty result list is dropped silently, so the owner gets neither a
                // game item nor a stop signal.
                if (recognizedWords != null && !recognizedWords.isEmpty()) {
                    // Recognition results are ordered by confidence, so index 0 is the best guess
                    // for the whole phrase, not a single word.
                    String spokenText = recognizedWords.get(0); // Get the first recognized word
                    handleRecognizedText(spokenText);
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                // Not used in this implementation
            }
        };

        speechRecognizer.setRecognitionListener(recognitionListener);
    }

    /**
     * Every call reuses the same recognizer and listener; only the fallback game type id changes
     * between calls.
     */
    public void startListening(int currentGameTypeId) {
        mCurrentGameTypeId = currentGameTypeId;

        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-IN");
        speechRecognizer.startListening(recognizerIntent);
    }

    public void stopListening() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public void destroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    private void handleRecognizedText(String spokenText) {
        // rawMessage keeps the uppercased phrase before number words are replaced, so the owner
        // receives what was actually heard.
        String rawMessage = spokenText.toUpperCase();
        spokenText = replaceTextNumber_HindiNumber(rawMessage);
        int detectedGameType_id = -1;
        String detectedGameType_Text = "";
        String gameText = "";
        String betAmount = "";

        // These checks are not exclusive. A later check still runs on the digits-only text left by
        // an earlier match, and if it matches it overwrites the type.
        if (spokenText.contains(mContext.getString(R.string.gtTextSingle))) {
            detectedGameType_Text = mContext.getString(R.string.gtTextSingle);
            detectedGameType_id = mContext.getResources().getInteger(R.integer.gtIdSingle);
            spokenText = spokenText.replaceAll("[^0-9]", "").trim();
        }
        if (spokenText.contains(mContext.getString(R.string.gtTextPana))) {
            detectedGameType_Text = mContext.getString(R.string.gtTextPana);
            detectedGameType_id = mContext.getResources().getInteger(R.integer.gtIdPana);
            spokenText = spokenText.replaceAll("[^0-9]", "").trim();
        }
        if (spokenText.contains(mContext.getString(R.string.gtTextJodi))) {
            detectedGameType_Text = mContext.getString(R.string.gtTextJodi);
            detectedGameType_id = mContext.getResources().getInteger(R.integer.gtIdJodi);
            spokenText = spokenText.replaceAll("[^0-9]", "").trim();
        }

        // With no keyword, the type comes from the last startListening call, and its display name
        // is looked up from that id.
        if (detectedGameType_id == -1) { // even after checking all the possibilities if the gametype_id is -1
            detectedGameType_id = mCurrentGameTypeId;
            detectedGameType_Text = GameType.getGameTypeNameFromId(mContext, mCurrentGameTypeId);
        }

        // An id other than 10, 11 or 12 matches no case, leaving both the game text and the bet
        // amount empty.
        switch (detectedGameType_id) {
            case 10: // Single
                // A single character is the game text with no bet. Longer text gives its first
                // character as the game text and the rest as the bet, so 550 becomes game text 5
                // and bet 50.
                if (spokenText.length() == 1) {
                    gameText = spokenText;
                } else if (spokenText.length() >= 2) {
                    gameText = spokenText.substring(0, 1);
                    betAmount = spokenText.substring(1);
                }
                break;

            case 11: // Pana
                if (spokenText.length() == 3) {
                    gameText = spokenText;
                } else if (spokenText.length() >= 4) {
                    // For example, 123500 splits into game text 123 and bet 500. Text of one or
                    // two characters leaves both values empty.
                    gameText = spokenText.substring(0, 3);
                    betAmount = spokenText.substring(3);
                }
                break;

            case 12: // Jodi
                if (spokenText.length() == 2) {
                    gameText = spokenText;
                } else if (spokenText.length() >= 3) {
                    // For example, 45200 splits into game text 45 and bet 200.
                    gameText = spokenText.substring(0, 2);
                    betAmount = spokenText.substring(2);
                }
                break;
        }

        // Digits are cleaned only after the split. When no keyword matched, spaces were counted in
        // the lengths: with type 12, "4 5 200" has length 7, so it splits into game text 4 and bet
        // 5200.
        gameText = gameText.replaceAll("[^0-9]", "");
        betAmount = betAmount.replaceAll("[^0-9]", "");
        // A bet heard as only 00 is read as 100.
        if (betAmount.equals("00")) {
            betAmount = "100";
        }

        mDatapass.handleGameItem(rawMessage, detectedGameType_Text, detectedGameType_id, gameText, betAmount);
    }

    /**
     * English number words are replaced first, then the other spellings. Each replaceAll works on
     * the previous result, so a shorter spelling must stay after any longer one that contains it,
     * as DOA comes before DO and ATTA before ATA. Patterns match anywhere in the text, not only
     * whole words, so any word containing DO gets a 2 inside it.
     */
    private String replaceTextNumber_HindiNumber(String spokenText) {
        spokenText = spokenText
                .replaceAll("ONE", "1")
                .replaceAll("TWO", "2")
                .replaceAll("THREE", "3")
                .replaceAll("FOUR", "4")
                .replaceAll("FIVE", "5")
                .replaceAll("SIX", "6")
                .replaceAll("SEVEN", "7")
                .replaceAll("EIGHT", "8")
                .replaceAll("NINE", "9")
                .replaceAll("ZERO", "0");

        spokenText = spokenText

                .replaceAll("EKKA", "1")
                .replaceAll("EKTA", "1")
                .replaceAll("EKA", "1")
                .replaceAll("IKA", "1")
                .replaceAll("IKKA", "1")

                .replaceAll("DUA", "2")
                .replaceAll("DUUA", "2")
                .replaceAll("DOA", "2")
                .replaceAll("DOOA", "2")
                .replaceAll("DHUA", "2")
                .replaceAll("DHOA", "2")
                .replaceAll("DO", "2")
                .replaceAll("DU", "2")

                .replaceAll("TIA", "3")
                .replaceAll("TIIA", "3")
                .replaceAll("THIA", "3")
                .replaceAll("THIIA", "3")
                .replaceAll("TEA", "3")
                .replaceAll("TEEA", "3")
                .replaceAll("THEA", "3")
                .replaceAll("THEEA", "3")

                .replaceAll("TIYA", "3")
                .replaceAll("TEYA", "3")
                .replaceAll("THIYA", "3")
                .replaceAll("THEEYA", "3")

                .replaceAll("DIYA", "3")
                .replaceAll("DIA", "3")
                .replaceAll("PIYA", "3")
                .replaceAll("PIA", "3")

                .replaceAll("CHAUKA", "4")
                .replaceAll("CHAOKA", "4")
                .replaceAll("CHUKA", "4")
                .replaceAll("CHOKA", "4")
                .replaceAll("CHUUKA", "4")
                .replaceAll("CHOOKA", "4")
                .replaceAll("CHAUKHA", "4")
                .replaceAll("CHAOKHA", "4")

                .replaceAll("PANJA", "5")
                .replaceAll("PANJHA", "5")
                .replaceAll("PANCA", "5")
                .replaceAll("PANCHA", "5")
                .replaceAll("PANKA", "5")
                .replaceAll("PANKHA", "5")
                .replaceAll("PUNJA", "5")
                .replaceAll("PUNJHA", "5")
                .replaceAll("PUNCA", "5")
                .replaceAll("PUNCHA", "5")
                .replaceAll("PUNKA", "5")
                .replaceAll("PUNKHA", "5")

                .replaceAll("CHAKA", "6")
                .replaceAll("CHAKKA", "6")
                .replaceAll("CHAGAN", "6")
                .replaceAll("CHHAGAN", "6")
                .replaceAll("CHAGA", "6")
                .replaceAll("CHHAGA", "6")

                .replaceAll("SATA", "7")
                .replaceAll("SATTA", "7")
                .replaceAll("SATYA", "7")
                .replaceAll("LANGDA", "7")

                .replaceAll("ATTHA", "8")
                .replaceAll("ATTA", "8")
                .replaceAll("ATHA", "8")
                .replaceAll("ATA", "8")

                .replaceAll("NAVA", "9")
                .replaceAll("NAUA", "9")
                .replaceAll("NAOA", "9")
                .replaceAll("NAVKA", "9")
                .replaceAll("NAUKA", "9")
                .replaceAll("NAOKA", "9")

                .replaceAll("MENDI", "0")
                .replaceAll("MENNDI", "0")
                .replaceAll("MENDDI", "0")

                .replaceAll("MINDI", "9")
                .replaceAll("MINNDI", "9")
                .replaceAll("MINDDI", "9")
                .replaceAll("MEHNDI", "9")
                .replaceAll("MEHENDI", "9")
                .replaceAll("MEHINDI", "9")
                .replaceAll("MIHNDI", "9")
                .replaceAll("MIHINDI", "9")
                .replaceAll("MIHENDI", "9");

        return spokenText;
    }

}
