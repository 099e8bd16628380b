package app.valrodor.convert

object ListUtils {
/***
Removes integer elements from the localList that are present in the remoteList,
and returns the remaining elements as a new list.
-Returns an empty list if the remoteList contains the all the data.
-Returns the entire localList if remoteList contains no data*/
fun subtractIntegers(localList: List<Int>, remoteList: List<Int>): List<Int> {
    // Comparison is by equality, so every copy of a value found in remoteList is dropped, while
    // duplicates absent from it are kept in their order. Cost grows with the product of the two
    // sizes.
    return localList.filter { local -> remoteList.none { remote -> local == remote } }
}
/***
Removes string elements from the localList that are present in the remoteList,
and returns the remaining elements as a new list.
-Returns the entire localList if remoteList contains no data*/
fun subtractStrings(localList: List<String>, remoteList: List<String>): List<String> {
    return localList.filter { local -> remoteList.none { remote -> local == remote } }
}
}
