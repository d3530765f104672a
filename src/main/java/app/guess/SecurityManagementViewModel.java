/*
 * Holds the state of one security management flow: its flow type, the value the user entered, the
 * selected security question, the congratulations page content, and the title and message of the
 * error dialog.
 */
package app.guess;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.CongratsPageFieldsModel;
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion;
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType;

import app.resources4.HomeViewModel;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.R;

public final class SecurityManagementViewModel extends HomeViewModel {

    public CongratsPageFieldsModel congratsPage;
    /**
     * enteredValue and flowType are null until set.
     */
    public String enteredValue;
    public SecurityManagementFlowType flowType;
    /**
     * Starts as a question with all four parts null, so the field itself is never null at first.
     */
    public SecurityQuestion securityQuestion = new SecurityQuestion(null, null, null, null);

    /** Title and message of the error dialog shown by the hosting activity. */
    public final ObservableValue<Object> titleText = new ObservableValue<>(R.string.something_went_wrong);
    /**
     * Both default to Integer string resource ids; typed as Object, so readers must handle
     * whatever type is set later.
     */
    public final ObservableValue<Object> messageText = new ObservableValue<>(R.string.something_went_wrong_please_try);
}
