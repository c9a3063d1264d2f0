/*
 * Holds one ad data-access object so it can be passed around.
 */
package app.dao

import app.database.AdDao

class DaoHolder(val dao: AdDao)
