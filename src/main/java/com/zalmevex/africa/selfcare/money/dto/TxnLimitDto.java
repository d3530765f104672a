/*
 * Wraps a configuration JSON object, passed unchanged to BaseConfigDto, with Keys naming the
 * minimum and maximum amount entries for four transfer channels.
 */
package com.zalmevex.africa.selfcare.money.dto;

import org.json.JSONObject;

public class TxnLimitDto extends BaseConfigDto {

	public interface Keys {

		String P2P_MIN_AMT = "P2P_MIN_AMT";
		String P2P_MAX_AMT = "P2P_MAX_AMT";
		String P2B_MIN_AMT = "P2B_MIN_AMT";
		String P2B_MAX_AMT = "P2B_MAX_AMT";
		String UPI_MIN_AMT = "UPI_MIN_AMT";
		String UPI_MAX_AMT = "UPI_MAX_AMT";
		String IMT_MIN_AMT = "IMT_MIN_AMT";
		String IMT_MAX_AMT = "IMT_MAX_AMT";
	}

	public TxnLimitDto(JSONObject jsonObject) {
		super(jsonObject);
	}
}
