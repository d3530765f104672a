/*
 * Wraps a CustomCardDto, storing its card item as this item's view data and keeping the dto itself
 * for getDto; the dto must not be null.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.data.dto.home.CustomCardDto;
import com.zalmevex.africa.selfcare.data.dto.view.ViewData;

public class CustomCardItem extends ViewData<CustomCardViewData> {

    public CustomCardDto customCardDto;

    public CustomCardItem(CustomCardDto dto) {
        setViewData(dto.getCardItem());
        customCardDto = dto;
    }

    public CustomCardDto getDto() {
        return customCardDto;
    }
}
