package Om

/*
 * Retrofit's request annotations under the names the app's services use.
 */

typealias a_2 = retrofit2.http.Body

typealias f_2 = retrofit2.http.GET

typealias k_2 = retrofit2.http.Headers

typealias o_2 = retrofit2.http.POST

typealias p_2 = retrofit2.http.PUT

typealias t_2 = retrofit2.http.Query
