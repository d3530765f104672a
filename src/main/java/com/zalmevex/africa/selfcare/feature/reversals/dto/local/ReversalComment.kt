/*
 * Declares an empty class with no properties or behavior of its own.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

class ReversalComment
