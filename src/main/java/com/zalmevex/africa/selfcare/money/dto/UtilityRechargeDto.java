package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.data.dto.Billers;

/**
 * A utility bill payment. Its contact is the UtilityDto, whose number is the first reference; a
 * utility has no circle.
 */
public class UtilityRechargeDto extends PrepaidRechargeDto {

	public UtilityRechargeDto(Billers biller, String subCategory, UtilityDto utilityDto) {
		super(biller, null, subCategory, utilityDto);
	}
}
