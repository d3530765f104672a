package app.holders

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse

/** Turns a wallet enquiry result into the onboarding user data the next steps read. */
object WalletEnquiryMapper {

    /** Copies the fields both types share; the rest keep their CommonUserData defaults. */
    @JvmStatic
    fun map(data: WalletEnquiryResponse): CommonUserData = CommonUserData(
        applicationStatus = data.applicationStatus,
        applicationId = data.applicationid,
        caseManagement = data.caseManagement,
        ctas = data.ctas,
        dob = data.dob,
        dowJonesComplains = data.dowJonesComplains,
        errorType = data.errorType,
        faceImage = data.faceImage,
        firstName = data.firstName,
        gender = data.gender,
        isCompleted = data.isCompleted,
        lastName = data.lastName,
        message = data.message,
        middleName = data.middleName,
        missingFields = data.missingFields,
        msisdn = data.msisdn,
        nationality = data.nationality,
        primaryIdNumber = data.primaryIdNumber,
        secondaryIdNumber = data.secondaryIdNumber,
        secondaryIdType = data.secondaryIdType,
        sourceOfWealth = data.sourceOfWealth,
        sourceOfWealthOther = data.sourceOfWealthOther,
        primaryIdType = data.primaryIdType,
        processInstanceId = data.processInstanceId,
        status = data.status,
        submissionStatus = data.submissionStatus,
        taskName = data.taskName,
        title = data.title,
        validationLimitReached = data.validationLimitReached,
        walletToken = data.walletToken,
        walletType = data.walletType,
        currentWalletType = data.currentWalletType,
        kycStatus = data.kycStatus,
        cumulativeBalanceLimit = data.cumulativeBalanceLimit?.toString(),
        dailyTransactionLimit = data.dailyTransactionLimit?.toString(),
    )
}
