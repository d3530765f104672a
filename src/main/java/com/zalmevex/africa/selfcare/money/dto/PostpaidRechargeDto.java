package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.data.dto.Billers;
import com.zalmevex.africa.selfcare.data.dto.Circles;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

/**
 * A postpaid bill payment: the same biller, circle, sub category and contact as a prepaid
 * recharge.
 */
public class PostpaidRechargeDto extends PrepaidRechargeDto {

	public PostpaidRechargeDto(Billers biller, Circles circle,
			String subCategory, ContactDto contactDto) {
		super(biller, circle, subCategory, contactDto);
	}
}
