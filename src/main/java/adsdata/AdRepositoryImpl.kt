package adsdata

import adleads.LeadService

/** The ads repository as the contact presenter uses it: the service its ad leads go through. */
interface AdRepositoryImpl {
    val leadService: LeadService
}
