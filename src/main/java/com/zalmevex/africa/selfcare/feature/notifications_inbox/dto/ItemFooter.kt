/*
 * Declares an empty class with no properties or behaviour.
 */
package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

class ItemFooter
