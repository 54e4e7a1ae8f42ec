package com.melsatix.common.data

/**
 * Tags a result as Success or Fail, and both variants carry nullable data.
 */
sealed class Resource<ResultType>(val data: ResultType?){

    class Success<ResultType>(data:ResultType?):Resource<ResultType>(data)

    class Fail<ResultType>(data:ResultType?):Resource<ResultType>(data)


}
