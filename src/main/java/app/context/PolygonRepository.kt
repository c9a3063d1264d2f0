/*
 * Wraps a primary and a secondary PolygonFetcher behind suspend calls that return Result2 instead
 * of throwing. Each read goes to one source and turns an empty polygon list into an error. Each
 * write builds a WritePolygonsCacheLambda for the chosen source and runs it inside F_2.s(Q_2.a),
 * while pruning touches both caches. Every catch rethrows CancellationException so coroutine
 * cancellation still propagates, and any other Throwable becomes an ErrorState.
 */
package app.context

import Yl.F_2
import Yl.Q_2
import app.geo.polygon.MultiPolygonModel
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import result.ResultHelper

class PolygonRepository(val primarySource: PolygonFetcher,
                        val secondarySource: PolygonFetcher) {
    suspend fun pruneExpired(): Result2<Unit> {
        // Both caches are pruned before either result is checked, so a primary failure never skips
        // the secondary; if both fail, only the primary's exception is returned.
        val primaryResult = primarySource.cache.pruneExpired()
        val secondaryResult = secondarySource.cache.pruneExpired()

        if (primaryResult is ErrorState) {
            return ErrorState(ResultHelper.exceptionOrNull(primaryResult)!!)
        }
        if (secondaryResult is ErrorState) {
            return ErrorState(ResultHelper.exceptionOrNull(secondaryResult)!!)
        }

        return Success(Unit)
    }

    suspend fun getPolygons(zone: String, mapVersion: String): Result2<List<MultiPolygonModel>> {
        return when (val result = primarySource.fetchPolygons(zone, mapVersion)) {
            is Success -> try {
                val polygons = result.value
                // An empty list is treated as failure: the IllegalStateException is caught just
                // below and returned as ErrorState, so Success always carries at least one
                // polygon.
                if (polygons.isEmpty()) {
                    throw IllegalStateException("No polygons found")
                }
                Success(polygons)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
            is ErrorState -> ErrorState(result.throwable)
        }
    }

    suspend fun fetchPolygons(zone: String, mapVersion: String): Result2<List<MultiPolygonModel>> {
        // Same handling as getPolygons, but against the secondary source.
        return when (val result = secondarySource.fetchPolygons(zone, mapVersion)) {
            is Success -> try {
                val polygons = result.value
                if (polygons.isEmpty()) {
                    throw IllegalStateException("No microPolygons found")
                }
                Success(polygons)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
            is ErrorState -> ErrorState(result.throwable)
        }
    }

    suspend fun writePrimarySource(zone: String, mapVersion: String, polygons: List<MultiPolygonModel>): Result2<Unit> {
        return try {
            F_2.s(Q_2.a) {
                // mapVersion goes into the lambda's cacheKey position; the value the lambda
                // returns is discarded, so Success below only means nothing threw.
                WritePolygonsCacheLambda(primarySource, mapVersion, zone, polygons).invoke()
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun writeSecondarySource(zone: String, mapVersion: String, polygons: List<MultiPolygonModel>): Result2<Unit> {
        return try {
            F_2.s(Q_2.a) {
                WritePolygonsCacheLambda(secondarySource, mapVersion, zone, polygons).invoke()
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
