package app.common

import app.freecount.either.Either

/** The success value, or null for an error. */
fun <L, R> Either<L, R>.successOrNull(): R? =
    if (this is Either.ApiSuccess<L, R>) value else null

/** The error value, or null for a success. */
fun <L, R> Either<L, R>.errorOrNull(): L? =
    if (this is Either.ApiError<L, R>) value else null
