package com.callator.mobile.model.eocrules.rules;

import com.callator.mobile.sdk.model.DataObject;

import java.util.Date;
import java.util.Locale;

/**
 * End of call rule
 */
public class EocRuleDto extends DataObject {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 7794926102535852709L;
	
	@Override
	public String toString() {
		// Locale.US keeps the output the same whatever the device locale. Unset fields print as
		// "null".
		return String.format(Locale.US, "_id = %s ", getId())
			+ String.format(Locale.US, ", dialledNumber = %s", getDialledNumber())
			+ String.format(Locale.US, ", action = %s", this.getAction())
			+ String.format(Locale.US, ", parameter = %s", getParameter())
			+ String.format(Locale.US, ", startDate = %s", getStartDate())
			+ String.format(Locale.US, ", endDate = %s", getEndDate())
			+ String.format(Locale.US, ", runOnce = %s", isRunOnce())
			+ String.format(Locale.US, ", run = %s", isRun());
	}

	public EocRuleDto() {
		
	}
	
	public EocRuleDto(EocRule eocRule) {
		// Fail here with a clear message rather than with a NullPointerException on the first
		// getter below.
		if(eocRule == null) {
			throw new IllegalArgumentException("Rule must not be null");
		}
		
		// Only the fields below are copied. The id is not set by this constructor.
		this.dialledNumber = eocRule.getDialledNumber();
		this.action = eocRule.getAction();
		this.parameter = eocRule.getParameter();
		this.startDate = eocRule.getStartDate();
		this.endDate = eocRule.getEndDate();
		this.runOnce = eocRule.isRunOnce();
		this.run = eocRule.isRun(); 
				
	}
	
	private String dialledNumber;
	
	private EocRuleAction action;
	
	private String parameter;
	
	private Date startDate = null;
	
	private Date endDate = null;

	private boolean runOnce = false;
	
	private boolean run = false;
	
	/**
	 * @return the action
	 */
	public EocRuleAction getAction() {
		return action;
	}

	/**
	 * @return the dialledNumber
	 */
	public String getDialledNumber() {
		return dialledNumber;
	}
	
	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}
	
	/**
	 * @return the parameter
	 */
	public String getParameter() {
		return parameter;
	}
	
	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}
	
	/**
	 * @return the run
	 */
	public boolean isRun() {
		return run;
	}
	
	/**
	 * @return the runOnce
	 */
	public boolean isRunOnce() {
		return runOnce;
	}
	
	/**
	 * 
	 * @param action the action to set
	 */
	public void setAction(EocRuleAction action) {
		this.action = action;
	}
	
	/**
	 * @param dialledNumber the dialledNumber to set
	 */
	public void setDialledNumber(String dialledNumber) {
		this.dialledNumber = dialledNumber;
	}
	
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param parameter the parameter to set
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * @param run the run to set
	 */
	public void setRun(boolean run) {
		this.run = run;
	}

	/**
	 * @param runOnce the runOnce to set
	 */
	public void setRunOnce(boolean runOnce) {
		this.runOnce = runOnce;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

}
