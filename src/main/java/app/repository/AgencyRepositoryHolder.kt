package app.repository

import app.search.agency.SearchRepository

/**
 * Gives the agency detail screen its agency repository: the agency, the detail of one of its
 * listings and the pages of its ads.
 */
class AgencyRepositoryHolder(val repository: SearchRepository)
