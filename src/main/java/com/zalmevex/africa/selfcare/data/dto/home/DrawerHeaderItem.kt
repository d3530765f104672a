/*
 * Wraps a ContactDto for the drawer's header row.
 */
package com.zalmevex.africa.selfcare.data.dto.home

import com.zalmevex.africa.selfcare.data.dto.common.ContactDto

class DrawerHeaderItem(val contactDto: ContactDto)
