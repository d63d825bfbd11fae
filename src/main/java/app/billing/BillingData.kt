/*
 * Merges Resource values, or flows of them, into one Resource that holds transformed data only
 * once every input is Success. Otherwise the first Error in argument order is passed on, and if
 * there is none the result is Loading.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun <T1, T2, R> combine2(
  d1: Resource<out T1>,
  d2: Resource<out T2>,
  transform: (T1, T2) -> R
): Resource<R> = when {
  d1 is Resource.Success && d2 is Resource.Success -> Resource.Success(transform(d1.data, d2.data))
  // Errors are checked in argument order, so with Error(a) and Error(b) the result is Error(a). A
  // Loading d1 next to an Error d2 still yields Error.
  d1 is Resource.Error -> Resource.Error(d1.error)
  d2 is Resource.Error -> Resource.Error(d2.error)
  else -> Resource.Loading
}

internal fun <T1, T2, T3, R> combine3(
  d1: Resource<out T1>,
  d2: Resource<out T2>,
  d3: Resource<out T3>,
  transform: (T1, T2, T3) -> R
): Resource<R> = when {
  d1 is Resource.Success && d2 is Resource.Success && d3 is Resource.Success -> Resource.Success(
    transform(d1.data, d2.data, d3.data))

  d1 is Resource.Error -> Resource.Error(d1.error)
  d2 is Resource.Error -> Resource.Error(d2.error)
  d3 is Resource.Error -> Resource.Error(d3.error)
  else -> Resource.Loading
}

/**
 * Nothing is emitted until each flow has emitted at least once.
 */
internal fun <T1, T2, T3, R> combineFlows3(
  f1: Flow<Resource<out T1>>,
  f2: Flow<Resource<out T2>>,
  f3: Flow<Resource<out T3>>,
  transform: (T1, T2, T3) -> R
): Flow<Resource<R>> = combine(f1, f2, f3) { d1, d2, d3 ->
  combine3(d1, d2, d3, transform)
}

internal fun <T1, T2, R> combineFlows2(
  f1: Flow<Resource<out T1>>,
  f2: Flow<Resource<out T2>>,
  transform: (T1, T2) -> R
): Flow<Resource<R>> = combine(f1, f2) { d1, d2 ->
  combine2(d1, d2, transform)
}

/**
 * Loading and Error both give null.
 */
internal fun <T> Resource<out T>.valueOrNull(): T? =
  if (this is Resource.Success) data else null
