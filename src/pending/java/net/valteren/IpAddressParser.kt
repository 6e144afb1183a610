package net.valteren

import java.util.Arrays

abstract class IpAddressParser {
    companion object {
        /**
         * A Regex which matches possible IPs for both v4 and v6 formats.
         *
         * It's created such that any possible IP should match. It will not correctly eliminate all non-IPs.
         *
         * It checks for an IPv4 address by matching any number of digits and dots (matching any invalid IPv4 address as well as valid IPv4 addresses),
         * and it matches IPv6 addresses by matching strings with colons and dots (again, matching invalid IPv6 addresses and valid ones)
         */
        @JvmField
        val IP_PATTERN: Regex = Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")

        /**
         * Parses an IPv6 address, which may end in a dotted IPv4 address, into a 16 byte array.
         *
         * @param start - The beginning of the address.
         * @param end - The end of the address.
         * @param input - The text holding the address.
         * @return a byte array representing the address, or null if it can't be parsed.
         */
        @JvmStatic
        fun parseIpAddress(start: Int, end: Int, input: String): ByteArray? {
            val address: ByteArray = ByteArray(16)
            var addressOffset: Int = 0
            // Byte index just after the "::" reservation, or -1 until one is seen.
            var mergeSpaceOffset: Int = -1
            var groupOffset: Int = -1
            var offset: Int = start
            while (true) {
                if (offset >= end) {
                    break
                }

                // All 16 bytes are filled but input remains, so there are too many groups.
                if (addressOffset == address.size) {
                    return null
                }
                // "::" reserves one zero group (two bytes) at once, so it always stands for at
                // least one group. Only one "::" is allowed.
                if (offset + 2 <= end && input.startsWith("::", offset)) {
                    if (mergeSpaceOffset != -1) {
                        return null
                    }
                    addressOffset += 2
                    mergeSpaceOffset = addressOffset
                    offset += 2
                    // A trailing "::", as in "1::", leaves nothing more to read.
                    if (offset == end) {
                        break
                    }
                    groupOffset = offset
                } else {
                    // Every group after the first must follow a ':'.
                    if (addressOffset != 0) {
                        if (!input.startsWith(":", offset)) {
                            if (input.startsWith(".", offset)) {
                                // The last group read as hex starts a dotted IPv4 suffix; read it again as decimal bytes.
                                offset = groupOffset
                                // Overwrite the two bytes just written for this group. The first
                                // decimal byte has no leading dot.
                                var byteIndex: Int = addressOffset - 2
                                val dotlessByteIndex: Int = byteIndex
                                while (offset < end) {
                                    if (byteIndex == address.size) {
                                        return null
                                    }

                                    if (byteIndex != dotlessByteIndex) {
                                        if (input[offset] != '.') {
                                            return null
                                        }
                                        offset++
                                    }
                                    var decByteValue: Int = 0
                                    var decDigitCount: Int = 0
                                    while (offset < end) {
                                        val c: Char = input[offset]
                                        if (c < '0' || c > '9') {
                                            break
                                        }
                                        // Leading zeros are rejected.
                                        if (decByteValue == 0 && decDigitCount != 0) {
                                            return null
                                        }
                                        decByteValue = decByteValue * 10 + input[offset].code - '0'.code
                                        // This is checked after each digit, so a long run of
                                        // digits cannot overflow.
                                        if (decByteValue > 255) {
                                            return null
                                        }
                                        offset++
                                        decDigitCount++
                                    }
                                    if (decDigitCount == 0) {
                                        return null
                                    }
                                    address[byteIndex] = decByteValue.toByte()
                                    byteIndex++
                                }
                                if (byteIndex == addressOffset + 2) {
                                    addressOffset += 2
                                    break
                                }
                            }
                            return null
                        }
                        offset++
                    }
                    groupOffset = offset
                }

                // Read the next value as a hex number.
                offset = groupOffset
                var value: Int = 0
                while (offset < end) {
                    val digit: Int = HexUtil.parseHexDigit(input.get(offset))
                    if (digit == -1) {
                        break
                    }
                    value = (value shl 4) + digit
                    offset++
                }
                val hexDigitCount: Int = offset - groupOffset
                // Each group holds one to four hex digits. An empty group, such as one from a
                // leading single ':', is rejected.
                if (hexDigitCount == 0 || hexDigitCount > 4) {
                    return null
                }
                // Stored big-endian, so 0x20a becomes 0x02, 0x0a.
                address[addressOffset++] = ((value ushr 8) and 0xFF).toByte()
                address[addressOffset++] = (value and 0xFF).toByte()
            }
            // Fewer than 16 bytes requires a "::". The bytes after it move to the end and the gap
            // is zeroed. For "1::2", bytes 4-5 move to 14-15 and bytes 4-13 become 0.
            if (addressOffset != address.size) {
                if (mergeSpaceOffset == -1) {
                    return null
                }
                address.copyInto(address, address.size - (addressOffset - mergeSpaceOffset), mergeSpaceOffset, addressOffset)
                Arrays.fill(address, mergeSpaceOffset, mergeSpaceOffset + (address.size - addressOffset), 0.toByte())
            }
            return address
        }
    }
}
