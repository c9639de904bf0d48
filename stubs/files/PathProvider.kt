// Stand-in name for the produceFile function a data store is given: () -> File.
package files

typealias PathProvider = () -> java.io.File
