/*
 * Parses a fetched-bill JSON response into fields with fixed defaults. When the filler3 text is
 * present, it also derives per-instalment rows from '$'-separated amounts, due dates and filler
 * parts. The constructor stores the session id and then runs the parse. The parse calls
 * getWestBengalDueDate only after BillDueDate, Filler, BillAmount1 and BillAmountDueDate1 are set,
 * because that method reads them. As side effects it fills mWestbDataList, WestBengalAmount,
 * fillerValue and isWestBengalBiller. setDate and setfiller turn raw parts into display text, and
 * writeToParcel and the Parcel constructor mirror each other field for field.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Bill fetch data object holds data provided from fetch bill api
 */
public class BillFetchDto implements Parcelable
{
    private String  mFeSessionId       = "";
    private String  BillerId;
    private String  BillNumber;
    private String  BillAmount;
    private String  BillDate;
    private String  BillDueDate;
    private boolean NonBillPaymentAllowed;
    private boolean PartialPaymentAllowed;
    private String  Filler;
    private String BillAmount1;
    private String BillAmountDueDate1;
    /**
     * These start as placeholders of four nulls. On the filler path they are replaced by the split
     * results, whose lengths follow the input rather than staying at four.
     */
    private String[] amount=new String[4];
    private String[] dueDate=new String[4];
    private String[] fillerArray=new String[4];
    private ArrayList<BillerWestData> mWestbDataList =new ArrayList<>();
    /**
     * These are instance fields that go through the parcel, so a parcelled copy reads them back
     * instead of using these initializers.
     */
    private String NOT_AVAILABLE="NA";
    private String QUATERLY="Quaterly";
    /**
     * Boxed so the parcel can mark it absent with a 0 byte. It stays null until
     * getWestBengalDueDate gets past its early return.
     */
    private Double WestBengalAmount;
    private boolean isWestBengalBiller;
    private String fillerValue;
    private String ccf;
    private String billerNote;
    private String customerName;

    public static final Creator<BillFetchDto> CREATOR = new Creator<BillFetchDto>()
    {
        @Override
        public BillFetchDto createFromParcel(Parcel in)
        {
            return new BillFetchDto(in);
        }

        @Override
        public BillFetchDto[] newArray(int size)
        {
            return new BillFetchDto[size];
        }
    };

    public interface Keys
    {
        String billerId            = "billerId";
        String billNumber          = "billNumber";
        String billAmount          = "billAmount";
        String billDate            = "billDate";
        String billDueDate         = "billDueDate";
        String payWithoutBill      = "payWithoutBill";
        String partialPayment      = "partialPayment";
        String partialPmtAllowed   = "partialPmtAllowed";
        String filler3             = "filler3";
        String billAmount1         = "billAmount1";
        String billDueDate1        = "billDueDate1";
        String ccf                 = "totalConvFee";
        String billerNote          = "offlineBillerNote";
        String customerName        = "customerName";
    }

    public BillFetchDto(JSONObject data, String feSessionId)
    {
        mFeSessionId = feSessionId;
        parseBillFetchResponse(data);
    }

    /**
     * Parse the bill payment bill fetch response from the server.
     */
    private void parseBillFetchResponse(JSONObject data)
    {
        // Missing text keys default to "N/A" and missing amounts to "0.0". The date method's own
        // fallback is "NA", so the two markers differ.
        BillerId                 = data.optString(Keys.billerId, "N/A");
        BillNumber               = data.optString(Keys.billNumber, "N/A");
        BillAmount               = data.optString(Keys.billAmount, "0.0");
        BillDate                 = data.optString(Keys.billDate, "N/A");
        BillDueDate              = data.optString(Keys.billDueDate, "N/A");
        NonBillPaymentAllowed    = data.optBoolean(Keys.payWithoutBill, false);
        // The boolean partialPmtAllowed wins when present. Otherwise the default is whether
        // partialPayment equals exactly "Y", so "y" or a missing value gives false.
        PartialPaymentAllowed    = data.optBoolean(Keys.partialPmtAllowed, data.optString(Keys.partialPayment, "N").equals("Y"));
        Filler                   = data.optString(Keys.filler3);
        BillAmount1              = data.optString(Keys.billAmount1, "0.0");
        BillAmountDueDate1       = data.optString(Keys.billDueDate1, "N/A");
        // Called only for its side effects; the returned date is discarded. It must stay after the
        // lines above, which set the fields it reads.
        getWestBengalDueDate();
        this.ccf          =data.optString(Keys.ccf,"0.0");
        this.customerName =data.optString(Keys.customerName,"N/A");
        billerNote        = data.optString(Keys.billerNote,"");


    }
    public String getBillAmount()
    {
        return BillAmount;
    }

    public String getBillDate()
    {
        return BillDate;
    }

    public String getBillDueDate()
    {
        return BillDueDate;
    }

    public String getBillerId()
    {
        return BillerId;
    }

    public String getBillNumber()
    {
        return BillNumber;
    }

    public String getFeSessionId()
    {
        return mFeSessionId;
    }


    public boolean isNonBillPaymentAllowed()
    {
        return NonBillPaymentAllowed;
    }


    public boolean isPartialPaymentAllowed() {
        return PartialPaymentAllowed;
    }

    public String getFiller() {
        return Filler;
    }


    public String getBillAmount1() {
        return BillAmount1;
    }

    public String getBillAmountDueDate1() {
        return BillAmountDueDate1;
    }

    /**
     * Returns "" and leaves the derived fields untouched when Filler is empty or "N/A". Otherwise
     * it rebuilds mWestbDataList and picks the first index that is not 2 and has a non-zero
     * amount; that amount becomes WestBengalAmount. Index 3 is labelled QUATERLY and takes its
     * date from dueDate[0]. Other indices use setfiller(fillerArray[i]) and dueDate[i]. An empty
     * chosen date falls back to BillDueDate, then to "NA". Example: for amounts "0$0$20$75", index
     * 2 is skipped, so 75.0 is picked with the label QUATERLY.
     */
    public String getWestBengalDueDate() {
        if(ValidationUtils.isEmpty(getFiller())|| getFiller().equalsIgnoreCase("N/A")) {
            return "";
        }
        else {
            isWestBengalBiller=true;
            mWestbDataList =new ArrayList<>();
            amount=getBillAmount1().split("\\$");
            dueDate=getBillAmountDueDate1().split("\\$");
            // Only the text before the first '!' is split. Without a '!', indexOf gives -1 and
            // substring throws StringIndexOutOfBoundsException.
            fillerArray=getFiller().substring(0, getFiller().indexOf("!")).split("\\$");
            // The list is filled before the loop can return, so it holds every qualifying row, not
            // only the one picked below. dueDate needs an entry at each picked index (index 0 for
            // the fourth amount), and fillerArray needs one at each picked index other than the
            // fourth. Otherwise the lookups throw ArrayIndexOutOfBoundsException.
            setWestBengaldata(amount,dueDate,fillerArray);
            for(int i=0;i<amount.length;i++)
            {
                // Amount parts must parse as doubles. "0" and "0.00" both count as zero, while ""
                // throws NumberFormatException.
                if(i==2 || Double.parseDouble(amount[i])==0)
                {
                   continue;
                }
                else
                {
                    WestBengalAmount=Double.parseDouble(amount[i]);

                    if(i==3)
                    {
                        fillerValue=QUATERLY;
                        if(isDateEmpty(dueDate[0]))
                        {
                            if(isDateEmpty(getBillDueDate()))
                            {
                                return NOT_AVAILABLE;
                            }
                            else
                            {
                                return getBillDueDate();

                            }
                        }else{
                           return setDate(dueDate[0]);
                        }
                    }
                    else {
                        fillerValue=setfiller(fillerArray[i]);
                        if(isDateEmpty(dueDate[i]))
                        {
                            if(isDateEmpty(getBillDueDate()))
                            {
                                return NOT_AVAILABLE;
                            }
                            else
                            {
                                return getBillDueDate();

                            }
                        }else{
                            return setDate(dueDate[i]);
                        }
                    }
                }
            }
            // Reached only when no index qualified, so the amount is reported as 0.0. The date
            // comes from dueDate[0], with the same fallbacks as above.
            if(mWestbDataList.isEmpty())
            {
                WestBengalAmount=0.0;

                if(isDateEmpty(dueDate[0]))
                {
                    if(isDateEmpty(getBillDueDate()))
                    {
                        return NOT_AVAILABLE;
                    }
                    else
                    {
                        return getBillDueDate();

                    }
                }else{
                    return setDate(dueDate[0]);
                }
            }
                else
                {
                    return "";
                }
        }
    }

    /**
     * True for strings made only of zeros such as "00000000", for "N/A" and for "". "NA" is not
     * treated as empty.
     */
    public boolean isDateEmpty(String date)
    {
        if (date.matches("[0]+") || date.equals("N/A") || date.isEmpty())
        {
            return  true;
        }
        else
        {
            return false;

        }
    }

    /**
     * Turns a yyyyMMdd date into dd/MM/yyyy.
     */
    public String setDate(String date)
    {
       // Inserts '/' before positions 4 and 6, then reverses the parts: "12345678" becomes
       // "1234/56/78" and then "78/56/1234". Text of four characters or fewer comes back
       // unchanged, and "12345" gives "5/1234".
       String dateWithSlash="";
       for(int i=0;i<date.length();i++)
       {
           if(i==4 || i==6)
           {
                   dateWithSlash= dateWithSlash + "/";
               }
               dateWithSlash= dateWithSlash + date.charAt(i);


       }
        String[] words = dateWithSlash.split("/");
        String formattedDate="";

        for(int i=words.length-1;i>=0;i--)
        {

            if (i==0)
            {
                formattedDate= formattedDate + words[i];

            }
            else
            {
                formattedDate= formattedDate + words[i] + "/";
            }

        }
        return formattedDate;
        }

    /**
     * Collects every non-zero amount except the third one; the fourth amount is quarterly and uses the first due date.
     */
    public void setWestBengaldata(String[] amounts, String[] dueDates, String[] fillers)
    {
        // Due dates are stored raw, without setDate, and the amount keeps its original text rather
        // than the parsed double.
        for(int i=0;i<amounts.length;i++)
        {
            if(Double.parseDouble(amounts[i])!=0.0 && i!=2)
            {
                BillerWestData westData=new BillerWestData();
                westData.setmAmount("" + amounts[i]);
                if(i==3)
                {
                    westData.setmDueDate(dueDates[0]);
                    westData.setmFiller(QUATERLY);
                }
                else
                {
                    westData.setmDueDate(dueDates[i]);
                    westData.setmFiller(setfiller(fillers[i]));
                }
                mWestbDataList.add(westData);
            }
        }
    }

    /**
     * Puts a space before each run of digits. When the text has exactly two digit runs, it instead
     * keeps the non-digits, replaces the first run with "-" and puts a space before the second
     * run. So "AB12CD3456" gives "AB-CD 3456", while "X9" gives "X 9".
     */
    public String setfiller(String filler)
    {
        char[] charArray=filler.toCharArray();
        String formattedFiller="";
        String creditCardNumber="";
        boolean  prev=false;
        int count=0;
        for(char ch:charArray)
        {
            if(Character.isDigit(ch)) {
                if(!prev)
                {
                    formattedFiller=formattedFiller + " ";
                    count++;
                    if(count==2)
                    {
                        creditCardNumber=creditCardNumber + " ";


                    }
                    else {

                        // Digits reach creditCardNumber only while count is 2, so the first run
                        // leaves just its "-" marker.
                        creditCardNumber=creditCardNumber + "-";
                    }

                    prev=true;
                }
                if(count==2)
                {
                    creditCardNumber=creditCardNumber + ch;
                }

            }
            else
            {
                prev=false;
                creditCardNumber=creditCardNumber + ch;

            }
            formattedFiller=formattedFiller + ch;

        }

        if(count==2)
            return creditCardNumber;
        else
            return formattedFiller;
    }

    public ArrayList<BillerWestData> getmWestbDataList() {
        return mWestbDataList;
    }
    public Double getWestBengalAmount()
    {
        return WestBengalAmount;
    }

    public boolean isWestBengalBiller() {
        return isWestBengalBiller;
    }

    public String getFillerValue() {

        return fillerValue;
    }

    public String getCcf() {
        return ccf;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getBillerNote(){
        return billerNote;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i)
    {
        // This write order is the parcel format and must match the Parcel constructor read for
        // read. WestBengalAmount is preceded by a presence byte because it may be null.
        dest.writeString(mFeSessionId);
        dest.writeString(BillerId);
        dest.writeString(BillNumber);
        dest.writeString(BillAmount);
        dest.writeString(BillDate);
        dest.writeString(BillDueDate);
        dest.writeByte((byte) (NonBillPaymentAllowed ? 1 : 0));
        dest.writeByte((byte) (PartialPaymentAllowed ? 1 : 0));
        dest.writeString(Filler);
        dest.writeString(BillAmount1);
        dest.writeString(BillAmountDueDate1);
        dest.writeStringArray(amount);
        dest.writeStringArray(dueDate);
        dest.writeStringArray(fillerArray);
        dest.writeString(NOT_AVAILABLE);
        dest.writeString(QUATERLY);
        if ( this.WestBengalAmount == null ){
            dest.writeByte( ( byte )  0 );
        }
        else{
            dest.writeByte( ( byte )  1 );
            dest.writeDouble( this.WestBengalAmount );
        }
        dest.writeByte( ( byte )  (isWestBengalBiller ? 1 : 0 ));
        dest.writeString(fillerValue);
        dest.writeString(ccf);
        dest.writeString(customerName);
        dest.writeString(billerNote);
    }
    public void setmWestbDataList(ArrayList<BillerWestData> mWestbDataList) {
        this.mWestbDataList = mWestbDataList;
    }
    public BillFetchDto(Parcel in)
    {
        mFeSessionId = in.readString();
        BillerId = in.readString();
        BillNumber = in.readString();
        BillAmount = in.readString();
        BillDate = in.readString();
        BillDueDate = in.readString();
        this.NonBillPaymentAllowed = in.readByte() != 0;
        this.PartialPaymentAllowed = in.readByte() != 0;
        Filler = in.readString();
        BillAmount1=in.readString();
        BillAmountDueDate1=in.readString();
        amount=in.createStringArray();
        dueDate=in.createStringArray();
        fillerArray=in.createStringArray();
        NOT_AVAILABLE=in.readString();
        QUATERLY=in.readString();
        // A 0 byte means writeToParcel saw a null amount and wrote no double after it.
        if ( in.readByte() == 0 ) {
            WestBengalAmount = null;
        } else {
            WestBengalAmount = in.readDouble();
        }
        this.isWestBengalBiller = in.readByte() != 0;
        fillerValue=in.readString();
        ccf=in.readString();
        customerName=in.readString();
        billerNote=in.readString();
    }
}
