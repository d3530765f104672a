/*
 * Holds one record of twelve strings, from id and case number through transaction details to
 * response and resolution, set once at construction and read through getters. Two getters turn
 * missing values into empty strings, so callers get "" instead of null there. Every other getter
 * returns exactly what the constructor received, null included.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

public class ReportIssueData {

   private String mCaseNumber;

   private String mDateModified;

   private String mDescription;

   private String mId;

   private String mResolution;

   private String mResponse;

   private String mState;

   private String mUpiNar;

   private String mUpiStatus;

   private String mUpiTxnAmt;

   private String mUpiTxnDate;

   private String mVpa;

   /**
    * Shorter form for records without a case number, response or resolution. It passes empty
    * strings for those three and forwards the other nine values in the same order.
    */
   public ReportIssueData(String id, String state, String description, String dateModified, String vpa, String upiNar, String upiTxnDate, String upiTxnAmt, String upiStatus)
   {
      this(id, "", state, description, dateModified, vpa, upiNar, upiTxnDate, upiTxnAmt, upiStatus, "", "");
   }

   public ReportIssueData(String id, String caseNumber, String state, String description, String dateModified, String vpa, String upiNar, String upiTxnDate, String upiTxnAmt, String upiStatus, String response,
           String resolution)
   {
      this.mId = id;
      this.mCaseNumber = caseNumber;
      this.mState = state;
      this.mDescription = description;
      this.mDateModified = dateModified;
      this.mVpa = vpa;
      this.mUpiNar = upiNar;
      this.mUpiTxnDate = upiTxnDate;
      this.mUpiTxnAmt = upiTxnAmt;
      this.mUpiStatus = upiStatus;
      this.mResponse = response;
      this.mResolution = resolution;
   }

   public String getCaseNumber()
   {
      return this.mCaseNumber;
   }

   public String getDateModified()
   {
      return this.mDateModified;
   }

   public String getDescription()
   {
      return this.mDescription;
   }

   public String getId()
   {
      return this.mId;
   }

   public String getResolution()
   {
      // Only null is replaced; an empty or blank resolution comes back as stored.
      if (this.mResolution == null)
      {
         return "";
      }
      return this.mResolution;
   }

   public String getResponse()
   {
      // A null response, or the text NAN in any letter case such as "nan" or "NaN", yields an
      // empty string. The null check runs first, so equalsIgnoreCase is never called on null.
      if ((this.mResponse == null) || (this.mResponse.equalsIgnoreCase("NAN")))
      {
         return "";
      }
      return this.mResponse;
   }

   public String getState()
   {
      return this.mState;
   }

   public String getUpiNar()
   {
      return this.mUpiNar;
   }

   public String getUpiStatus()
   {
      return this.mUpiStatus;
   }

   public String getUpiTxnAmt()
   {
      return this.mUpiTxnAmt;
   }

   public String getUpiTxnDate()
   {
      return this.mUpiTxnDate;
   }

   public String getVpa()
   {
      return this.mVpa;
   }
}
