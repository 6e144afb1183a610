/*
 * Holds a read-only document type, issuing country and number; as a plain class, equals compares
 * references.
 */
package com.pritarel.tma.base.models.mmb

class TravelDoc(val docType: String, val issuingCountry: String, val docNumber: String)
