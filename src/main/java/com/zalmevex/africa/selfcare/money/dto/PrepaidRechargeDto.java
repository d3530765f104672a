/*
 * Holds the biller, circle, sub-category and contact chosen for a prepaid recharge, with plain
 * getters and setters and an equality rule built on the sub-category.
 */
package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.data.dto.Billers;
import com.zalmevex.africa.selfcare.data.dto.Circles;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

public class PrepaidRechargeDto {

	private ContactDto contactDto;
	private Billers biller;
	private Circles circle;
	private String subCategory;

	public PrepaidRechargeDto(Billers biller, Circles circle,
			String subCategory, ContactDto contactDto) {
		this.biller = biller;
		this.circle = circle;
		this.subCategory = subCategory;
		this.contactDto = contactDto;
	}

	/**
	 * Equality requires a non-null sub-category equal to the other object's, unless both
	 * references are the same instance. Contact, biller and circle are each compared only when
	 * they are non-null on this object. Example: if this biller is null and the other's biller is
	 * set, the two still compare equal when sub-category, contact and circle match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (super.equals(obj))
			return true;
		if (!(obj instanceof PrepaidRechargeDto))
			return false;
		if (subCategory == null)
			return false;
		PrepaidRechargeDto dto = (PrepaidRechargeDto) obj;
		boolean flag = subCategory.equals(dto.subCategory);
		if (contactDto != null) {
			flag = flag && contactDto.equals(dto.contactDto);
		}
		if (biller != null) {
			flag = flag && biller.equals(dto.biller);
		}
		if (circle != null) {
			flag = flag && circle.equals(dto.circle);
		}
		return flag;
	}

	/**
	 * @return the biller
	 */
	public Billers getBiller() {
		return biller;
	}

	/**
	 * @return the circle
	 */
	public Circles getCircle() {
		return circle;
	}

	/**
	 * @return the contactDto
	 */
	public ContactDto getContactDto() {
		return contactDto;
	}

	/**
	 * @return the subCategory
	 */
	public String getSubCategory() {
		return subCategory;
	}

	/**
	 * @param biller
	 *            the biller to set
	 */
	public void setBiller(Billers biller) {
		this.biller = biller;
	}

	/**
	 * @param circle
	 *            the circle to set
	 */
	public void setCircle(Circles circle) {
		this.circle = circle;
	}

	/**
	 * @param contactDto
	 *            the contactDto to set
	 */
	public void setContactDto(ContactDto contactDto) {
		this.contactDto = contactDto;
	}

	/**
	 * @param subCategory
	 *            the subCategory to set
	 */
	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

}
