package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

/**
 * One entry of RechargeHomeViewModel.numberList. Nothing in the app reads its content, so it
 * carries no fields.
 */
class Number
